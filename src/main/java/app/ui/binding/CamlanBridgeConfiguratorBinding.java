package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenSingleSelectionRow;
import com.lornelix.core.component.text_field.EenTextField;
import com.lornelix.mobotix.android.R;

/**
 * CamlanBridgeConfiguratorBinding
 * Binding class for the Camlan Bridge Configurator fragment.
 */
public final class CamlanBridgeConfiguratorBinding implements ViewBinding {

    /**
     * root is the view handed to bind, narrowed to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EenTextField address;

    @NonNull
    public final LinearLayout content;

    /**
     * infoLayout is found under infoLinearLayout, and a missing-view error uses that id name
     * rather than the field name.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final EenTextField netmask;

    @NonNull
    public final EenSingleSelectionRow offRowBridge;

    @NonNull
    public final EenSingleSelectionRow onRowBridge;

    /**
     * Here progressBar is a FrameLayout, while ProfilePasswordBinding finds the same
     * R.id.progressBar as an EenProgressView. Each layout decides the class.
     */
    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final EenToolbar toolbar;

    /**
     * Constructor
     *
     * @param root          ConstraintLayout, root view of the layout
     * @param address       EenTextField, text field for the address
     * @param content       LinearLayout, content layout
     * @param infoLayout    LinearLayout, info layout
     * @param netmask       EenTextField, text field for the netmask
     * @param offRowBridge  EenSingleSelectionRow, "off" selection row
     * @param onRowBridge   EenSingleSelectionRow, "on" selection row
     * @param progressBar   FrameLayout, progress bar container
     * @param toolbar       EenToolbar, toolbar for the fragment
     */
    public CamlanBridgeConfiguratorBinding(@NonNull ConstraintLayout root, @NonNull EenTextField address, @NonNull LinearLayout content, @NonNull LinearLayout infoLayout, @NonNull EenTextField netmask, @NonNull EenSingleSelectionRow offRowBridge, @NonNull EenSingleSelectionRow onRowBridge, @NonNull FrameLayout progressBar, @NonNull EenToolbar toolbar) {
        // No null checks. Three argument pairs share a type (address and netmask, content and
        // infoLayout, offRowBridge and onRowBridge), so swapping either member of a pair still
        // compiles and silently binds the wrong view.
        this.root = root;
        this.address = address;
        this.content = content;
        this.infoLayout = infoLayout;
        this.netmask = netmask;
        this.offRowBridge = offRowBridge;
        this.onRowBridge = onRowBridge;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the Camlan Bridge Configurator fragment layout.
     *
     * @param layoutInflater LayoutInflater used to inflate the layout.
     * @return CamlanBridgeConfiguratorBinding, the binding for the fragment.
     */
    @NonNull
    public static CamlanBridgeConfiguratorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means layout_ attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the Camlan Bridge Configurator fragment layout with an optional parent view group and
     * attachment state.
     *
     * @param layoutInflater LayoutInflater used to inflate the layout.
     * @param parent         ViewGroup, the parent view group to attach the inflated view to.
     * @param attachToParent boolean, whether to attach the inflated view to the parent.
     * @return CamlanBridgeConfiguratorBinding, the binding for the fragment.
     */
    @NonNull
    public static CamlanBridgeConfiguratorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view is returned and attached manually below.
        View root = layoutInflater.inflate(R.layout.fragment_camlan_bridge_configurator, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated view to the CamlanBridgeConfiguratorBinding instance.
     *
     * @param rootView View, the inflated root view of the fragment.
     * @return CamlanBridgeConfiguratorBinding, the binding for the fragment.
     */
    @NonNull
    public static CamlanBridgeConfiguratorBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // The eight lookups run in field order and stop at the first miss. Only that id appears in
        // the exception.
        missingId: {

        id = R.id.address;
        EenTextField address = rootView.findViewById(id);
        if (address == null) {
            missingId = "address";
            break missingId;
        }

        id = R.id.content;
        LinearLayout content = rootView.findViewById(id);
        if (content == null) {
            missingId = "content";
            break missingId;
        }

        id = R.id.infoLinearLayout;
        // findViewById is generic, so a non-LinearLayout under this id throws ClassCastException
        // rather than reaching the missing-id message.
        LinearLayout infoLayout = rootView.findViewById(id);
        if(infoLayout == null) {
            // This reports the resource id name, which differs from the field name infoLayout.
            missingId = "infoLinearLayout";
            break missingId;
        }

        id = R.id.netmask;
        EenTextField netmask = rootView.findViewById(id);
        if (netmask == null) {
            missingId = "netmask";
            break missingId;
        }

        id = R.id.offRowBridge;
        EenSingleSelectionRow offRowBridge = rootView.findViewById(id);
        if (offRowBridge == null) {
            missingId = "offRowBridge";
            break missingId;
        }

        id = R.id.onRowBridge;
        EenSingleSelectionRow onRowBridge = rootView.findViewById(id);
        if (onRowBridge == null) {
            missingId = "onRowBridge";
            break missingId;
        }

        id = R.id.progressBar;
        FrameLayout progressBar = rootView.findViewById(id);
        if (progressBar == null) {
            missingId = "progressBar";
            break missingId;
        }

        id = R.id.toolbar;
        EenToolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            missingId = "toolbar";
            break missingId;
        }

        // The cast to ConstraintLayout runs only after all eight children were found.
        return new CamlanBridgeConfiguratorBinding((ConstraintLayout) rootView, address, content, infoLayout, netmask, offRowBridge, onRowBridge, progressBar, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the bridge configurator menu layout: a toolbar, a content
 * container, a progress view, two buttons and fourteen EenTextRow rows. inflate builds the tree
 * and delegates to bind, which resolves all nineteen children by ID against the given root.
 * Construction through bind succeeds only when every lookup returns a view, so code using an
 * instance can read any field without a null check. A missing view stops binding with a
 * NullPointerException that names it.
 */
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

import com.lornelix.core.component.EenButton;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.mobotix.android.R;

public final class FragmentMenuBridgeConfiguratorBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot. bind casts its argument to ConstraintLayout to
     * fill this field.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EenTextRow attachIdRowBridge;
    @NonNull
    public final EenTextRow camLanRowBridge;
    @NonNull
    public final EenTextRow changePasswordRowBridge;
    /**
     * LinearLayout found under R.id.content. The lookup is limited to this layout's tree, so a
     * view with that ID in another layout is not picked up.
     */
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final EenTextRow diagnosticsRowBridge;
    @NonNull
    public final EenButton eraseAllDataButton;
    @NonNull
    public final EenTextRow esnRowBridge;
    @NonNull
    public final EenTextRow guidRowBridge;
    @NonNull
    public final EenTextRow lteRowBridge;
    @NonNull
    public final EenTextRow modelRowBridge;
    /**
     * Typed as FrameLayout, not ProgressBar. The view under R.id.progressBar must be a FrameLayout
     * or a subclass of it, or bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout progressBar;
    @NonNull
    public final EenButton rebootButton;
    @NonNull
    public final EenTextRow routingRowBridge;
    @NonNull
    public final EenTextRow serialRowBridge;
    @NonNull
    public final EenTextRow stateRowBridge;
    @NonNull
    public final EenToolbar toolbar;
    @NonNull
    public final EenTextRow versionRowBridge;
    @NonNull
    public final EenTextRow wanRowBridge;
    @NonNull
    public final EenTextRow wifiRowBridge;

    /**
     * Assigns the root and the nineteen views as given, in the same order as the fields, without
     * checking them. bind passes them in that order after its own null checks.
     */
    public FragmentMenuBridgeConfiguratorBinding(@NonNull ConstraintLayout rootView,
            @NonNull EenTextRow attachIdRowBridge, @NonNull EenTextRow camLanRowBridge,
            @NonNull EenTextRow changePasswordRowBridge, @NonNull LinearLayout content,
            @NonNull EenTextRow diagnosticsRowBridge, @NonNull EenButton eraseAllDataButton,
            @NonNull EenTextRow esnRowBridge, @NonNull EenTextRow guidRowBridge, @NonNull EenTextRow lteRowBridge,
            @NonNull EenTextRow modelRowBridge, @NonNull FrameLayout progressBar, @NonNull EenButton rebootButton,
            @NonNull EenTextRow routingRowBridge, @NonNull EenTextRow serialRowBridge, @NonNull EenTextRow stateRowBridge,
            @NonNull EenToolbar toolbar, @NonNull EenTextRow versionRowBridge, @NonNull EenTextRow wanRowBridge,
            @NonNull EenTextRow wifiRowBridge) {
        this.rootView = rootView;
        this.attachIdRowBridge = attachIdRowBridge;
        this.camLanRowBridge = camLanRowBridge;
        this.changePasswordRowBridge = changePasswordRowBridge;
        this.content = content;
        this.diagnosticsRowBridge = diagnosticsRowBridge;
        this.eraseAllDataButton = eraseAllDataButton;
        this.esnRowBridge = esnRowBridge;
        this.guidRowBridge = guidRowBridge;
        this.lteRowBridge = lteRowBridge;
        this.modelRowBridge = modelRowBridge;
        this.progressBar = progressBar;
        this.rebootButton = rebootButton;
        this.routingRowBridge = routingRowBridge;
        this.serialRowBridge = serialRowBridge;
        this.stateRowBridge = stateRowBridge;
        this.toolbar = toolbar;
        this.versionRowBridge = versionRowBridge;
        this.wanRowBridge = wanRowBridge;
        this.wifiRowBridge = wifiRowBridge;
    }

    @NonNull
    public static FragmentMenuBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than parent,
        // which is what bind must receive. When a parent is given, it still supplies the root's
        // layout params. Attaching is then done by hand and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_menu_bridge_configurator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuBridgeConfiguratorBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // The lookups run top to bottom, and the first null one names its view and breaks to the
        // throw. For example, with both lteRowBridge and wifiRowBridge absent, the message names
        // only lteRowBridge, since the lookup for wifiRowBridge is never reached.
        missingId: {
            id = R.id.attachIdRowBridge;
            // findViewById infers its return type from this variable. A view under this ID that is
            // not an EenTextRow makes the assignment throw ClassCastException rather than return
            // null.
            EenTextRow attachIdRowBridge = rootView.findViewById(id);
            if (attachIdRowBridge == null) {
                missingId = "attachIdRowBridge";
                break missingId;
            }

            id = R.id.camLanRowBridge;
            EenTextRow camLanRowBridge = rootView.findViewById(id);
            if (camLanRowBridge == null) {
                missingId = "camLanRowBridge";
                break missingId;
            }

            id = R.id.changePasswordRowBridge;
            EenTextRow changePasswordRowBridge = rootView.findViewById(id);
            if (changePasswordRowBridge == null) {
                missingId = "changePasswordRowBridge";
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                missingId = "content";
                break missingId;
            }

            id = R.id.diagnosticsRowBridge;
            EenTextRow diagnosticsRowBridge = rootView.findViewById(id);
            if (diagnosticsRowBridge == null) {
                missingId = "diagnosticsRowBridge";
                break missingId;
            }

            id = R.id.eraseAllDataButton;
            // eraseAllDataButton and rebootButton share the EenButton type, so only their IDs
            // decide which field each view lands in; swapped IDs in the layout would bind without
            // error.
            EenButton eraseAllDataButton = rootView.findViewById(id);
            if (eraseAllDataButton == null) {
                missingId = "eraseAllDataButton";
                break missingId;
            }

            id = R.id.esnRowBridge;
            EenTextRow esnRowBridge = rootView.findViewById(id);
            if (esnRowBridge == null) {
                missingId = "esnRowBridge";
                break missingId;
            }

            id = R.id.guidRowBridge;
            EenTextRow guidRowBridge = rootView.findViewById(id);
            if (guidRowBridge == null) {
                missingId = "guidRowBridge";
                break missingId;
            }

            id = R.id.lteRowBridge;
            EenTextRow lteRowBridge = rootView.findViewById(id);
            if (lteRowBridge == null) {
                missingId = "lteRowBridge";
                break missingId;
            }

            id = R.id.modelRowBridge;
            EenTextRow modelRowBridge = rootView.findViewById(id);
            if (modelRowBridge == null) {
                missingId = "modelRowBridge";
                break missingId;
            }

            // This lookup comes after modelRowBridge, so a missing progress view is reported only
            // when every earlier lookup passed.
            id = R.id.progressBar;
            FrameLayout progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                missingId = "progressBar";
                break missingId;
            }

            id = R.id.rebootButton;
            EenButton rebootButton = rootView.findViewById(id);
            if (rebootButton == null) {
                missingId = "rebootButton";
                break missingId;
            }

            id = R.id.routingRowBridge;
            EenTextRow routingRowBridge = rootView.findViewById(id);
            if (routingRowBridge == null) {
                missingId = "routingRowBridge";
                break missingId;
            }

            id = R.id.serialRowBridge;
            EenTextRow serialRowBridge = rootView.findViewById(id);
            if (serialRowBridge == null) {
                missingId = "serialRowBridge";
                break missingId;
            }

            id = R.id.stateRowBridge;
            EenTextRow stateRowBridge = rootView.findViewById(id);
            if (stateRowBridge == null) {
                missingId = "stateRowBridge";
                break missingId;
            }

            // R.id.toolbar is the same ID name the camera-metrics binding looks up. The search is
            // scoped to rootView, so each binding gets the toolbar from its own tree.
            id = R.id.toolbar;
            EenToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                missingId = "toolbar";
                break missingId;
            }

            id = R.id.versionRowBridge;
            EenTextRow versionRowBridge = rootView.findViewById(id);
            if (versionRowBridge == null) {
                missingId = "versionRowBridge";
                break missingId;
            }

            id = R.id.wanRowBridge;
            EenTextRow wanRowBridge = rootView.findViewById(id);
            if (wanRowBridge == null) {
                missingId = "wanRowBridge";
                break missingId;
            }

            id = R.id.wifiRowBridge;
            EenTextRow wifiRowBridge = rootView.findViewById(id);
            if (wifiRowBridge == null) {
                missingId = "wifiRowBridge";
                break missingId;
            }

            // Reached only after all nineteen lookups succeeded. The cast of rootView is the last
            // check and fails with ClassCastException if the root is not a ConstraintLayout.
            return new FragmentMenuBridgeConfiguratorBinding((ConstraintLayout) rootView, attachIdRowBridge,
                    camLanRowBridge, changePasswordRowBridge, content, diagnosticsRowBridge, eraseAllDataButton,
                    esnRowBridge, guidRowBridge, lteRowBridge, modelRowBridge, progressBar, rebootButton,
                    routingRowBridge, serialRowBridge, stateRowBridge, toolbar, versionRowBridge, wanRowBridge,
                    wifiRowBridge);
        }
        // missingId is assigned on every path that gets here, since only the breaks above leave
        // the block without returning.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

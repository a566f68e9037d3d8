package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

/**
 * BriderioItemBinding
 * Binding class for the briderio item layout.
 */
public final class BriderioItemBinding implements ViewBinding {

    /**
     * root is the view handed to bind, narrowed to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView devicePreviewContainer;

    /**
     * deviceSpacer is typed as a plain View, so any view class under device_spacer satisfies the
     * binding.
     */
    @NonNull
    public final View deviceSpacer;

    /**
     * deviceViewportName and deviceViewportPanes are both TextViews, so their constructor
     * arguments can be swapped without a compile error.
     */
    @NonNull
    public final TextView deviceViewportName;

    @NonNull
    public final TextView deviceViewportPanes;

    @NonNull
    public final TextureView deviceViewportTexture;

    /**
     * Constructor
     *
     * @param root                   ConstraintLayout, the root layout for the briderio item.
     * @param devicePreviewContainer CardView, container for the device preview.
     * @param deviceSpacer           View, spacer view.
     * @param deviceViewportName     TextView, displays the name of the device viewport.
     * @param deviceViewportPanes    TextView, displays the panes for the device viewport.
     * @param deviceViewportTexture  TextureView, texture view of the device viewport.
     */
    public BriderioItemBinding(@NonNull ConstraintLayout root, @NonNull CardView devicePreviewContainer, @NonNull View deviceSpacer, @NonNull TextView deviceViewportName, @NonNull TextView deviceViewportPanes, @NonNull TextureView deviceViewportTexture) {
        // All five children are stored unchecked; non-null values are guaranteed only when built
        // through bind.
        this.root = root;
        this.devicePreviewContainer = devicePreviewContainer;
        this.deviceSpacer = deviceSpacer;
        this.deviceViewportName = deviceViewportName;
        this.deviceViewportPanes = deviceViewportPanes;
        this.deviceViewportTexture = deviceViewportTexture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout.
     * @return BriderioItemBinding, the bound views.
     */
    @NonNull
    public static BriderioItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means layout_ attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout.
     * If attachToParent is true, the inflated view is attached to the specified parent.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout.
     * @param parent         ViewGroup, the parent view.
     * @param attachToParent boolean, whether to attach the inflated view to the parent.
     * @return BriderioItemBinding, the bound views.
     */
    @NonNull
    public static BriderioItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated item is returned rather than the parent.
        View root = layoutInflater.inflate(R.layout.item_briderio, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated view to a {@link BriderioItemBinding} instance.
     * This method finds the required views and initializes the binding.
     * If any required view is missing, it throws a {@link NullPointerException} for that view.
     *
     * @param rootView View, the inflated view.
     * @return BriderioItemBinding, the bound view.
     */
    @NonNull
    public static BriderioItemBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // Lookups stop at the first missing view and break to the throw. The exception names that
        // single id.
        missingId: {

        id = R.id.device_preview_container;
        // findViewById is generic; a non-CardView under this id fails with ClassCastException
        // instead of the missing-view message.
        CardView devicePreviewContainer = rootView.findViewById(id);
        if (devicePreviewContainer == null) {
            missingId = "devicePreviewContainer";
            break missingId;
        }

        id = R.id.device_spacer;
        View deviceSpacer = rootView.findViewById(id);
        if (deviceSpacer == null) {
            missingId = "deviceSpacer";
            break missingId;
        }

        id = R.id.device_viewport_name;
        TextView deviceViewportName = rootView.findViewById(id);
        if (deviceViewportName == null) {
            missingId = "deviceViewportName";
            break missingId;
        }

        id = R.id.device_viewport_panes;
        TextView deviceViewportPanes = rootView.findViewById(id);
        if (deviceViewportPanes == null) {
            missingId = "deviceViewportPanes";
            break missingId;
        }

        id = R.id.device_viewport_texture;
        // A view under this id that is not a TextureView throws ClassCastException here.
        TextureView deviceViewportTexture = rootView.findViewById(id);
        if (deviceViewportTexture == null) {
            missingId = "deviceViewportTexture";
            break missingId;
        }

        // The root cast is checked only here, after all children were found.
        return new BriderioItemBinding((ConstraintLayout) rootView, devicePreviewContainer, deviceSpacer, deviceViewportName, deviceViewportPanes, deviceViewportTexture);
        }
        // The name is the camel-cased resource id of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;
import com.google.android.material.chip.ChipGroup;

/**
 * AddCameraTagsDialogBinding
 * Binding class for the Add Camera Tags Dialog fragment dialog.
 */
public final class AddCameraTagsDialogBinding implements ViewBinding {

    /**
     * root is the view handed to bind, narrowed to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ScrollView chipGroupContainer;

    /**
     * The field is named chips but is found under container_extended_text_chips, and errors use
     * that id name.
     */
    @NonNull
    public final ChipGroup chips;

    @NonNull
    public final EenToolbar toolbar;

    /**
     * Constructor
     *
     * @param root                ConstraintLayout, root view of the dialog layout
     * @param chipGroupContainer  ScrollView, container for the chip group
     * @param chips               ChipGroup, group of chips for camera tags
     * @param toolbar             EenToolbar, toolbar for the dialog
     */
    public AddCameraTagsDialogBinding(@NonNull ConstraintLayout root, @NonNull ScrollView chipGroupContainer, @NonNull ChipGroup chips, @NonNull EenToolbar toolbar) {
        // Fields are stored unchecked; bind is the path that guarantees they are non-null.
        this.root = root;
        this.chipGroupContainer = chipGroupContainer;
        this.chips = chips;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the dialog layout using the provided LayoutInflater.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout
     * @return AddCameraTagsDialogBinding, the binding instance for the dialog
     */
    @NonNull
    public static AddCameraTagsDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means layout_ attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the dialog layout using the provided LayoutInflater and optional parent ViewGroup.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout
     * @param parent          ViewGroup, optional parent view group
     * @param attachToParent  boolean, whether to attach the inflated view to the parent
     * @return AddCameraTagsDialogBinding, the binding instance for the dialog
     */
    @NonNull
    public static AddCameraTagsDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated dialog root is returned rather than the parent.
        View root = layoutInflater.inflate(R.layout.dialog_fragment_add_camera_tags, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the dialog layout to the binding instance.
     *
     * @param rootView View, the root view of the dialog layout
     * @return AddCameraTagsDialogBinding, the binding instance for the dialog
     */
    @NonNull
    public static AddCameraTagsDialogBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // Lookups stop at the first missing view and break to the throw, reporting just that one.
        missingId: {

        id = R.id.chip_group_container;
        ScrollView chipGroupContainer = rootView.findViewById(id);
        if (chipGroupContainer == null) {
            missingId = "chipGroupContainer";
            break missingId;
        }

        id = R.id.container_extended_text_chips;
        ChipGroup chips = rootView.findViewById(id);
        if (chips == null) {
            // The camel-cased resource id, not the field name chips.
            missingId = "containerExtendedTextChips";
            break missingId;
        }

        id = R.id.toolbar;
        EenToolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            missingId = "toolbar";
            break missingId;
        }

        // Every child has been found at this point; only the root cast can still fail, with
        // ClassCastException.
        return new AddCameraTagsDialogBinding((ConstraintLayout) rootView, chipGroupContainer, chips, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

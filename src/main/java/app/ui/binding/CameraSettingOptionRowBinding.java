package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenSingleSelectionRow;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.mobotix.android.R;

/**
 * CameraSettingOptionRowBinding
 * Binding class for a camera setting row that contains a header row and an option row.
 */
public final class CameraSettingOptionRowBinding implements ViewBinding {

    /**
     * The root is a FrameLayout, and bind casts the given view to it.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final EenTextRow headerRow;

    @NonNull
    public final EenSingleSelectionRow optionRow;

    /**
     * Constructor
     *
     * @param root       FrameLayout, the root layout of the option row.
     * @param headerRow  EenTextRow, the header row of the camera setting option.
     * @param optionRow EenSingleSelectionRow, the option row of the camera setting option.
     */
    public CameraSettingOptionRowBinding(@NonNull FrameLayout root, @NonNull EenTextRow headerRow, @NonNull EenSingleSelectionRow optionRow) {
        // Fields are stored unchecked; bind is the path that guarantees they are non-null.
        this.root = root;
        this.headerRow = headerRow;
        this.optionRow = optionRow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout.
     * @return CameraSettingOptionRowBinding, the bound views.
     */
    @NonNull
    public static CameraSettingOptionRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
     * @return CameraSettingOptionRowBinding, the bound views.
     */
    @NonNull
    public static CameraSettingOptionRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row itself. The parent only
        // supplies LayoutParams.
        View root = layoutInflater.inflate(R.layout.row_camera_setting_option, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated view to a {@link CameraSettingOptionRowBinding} instance.
     * This method finds the required views and initializes the binding.
     * If any required view is missing, it throws a {@link NullPointerException} for that view.
     *
     * @param rootView View, the inflated view.
     * @return CameraSettingOptionRowBinding, the bound view.
     */
    @NonNull
    public static CameraSettingOptionRowBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // headerRow is looked up first. If both views are missing, only headerRow is reported.
        missingId: {

        id = R.id.header_row;
        EenTextRow headerRow = rootView.findViewById(id);
        if (headerRow == null) {
            missingId = "headerRow";
            break missingId;
        }

        id = R.id.option_row;
        // A view under option_row that is not an EenSingleSelectionRow throws ClassCastException
        // here.
        EenSingleSelectionRow optionRow = rootView.findViewById(id);
        if (optionRow == null) {
            missingId = "optionRow";
            break missingId;
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new CameraSettingOptionRowBinding((FrameLayout) rootView, headerRow, optionRow);
        }
        // Reached only through a break, so missingId is always assigned here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

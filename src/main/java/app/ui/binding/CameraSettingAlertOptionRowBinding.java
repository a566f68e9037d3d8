package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

/**
 * Binding for row_camera_setting_alert_option: a ConstraintLayout root holding a checkbox and two
 * text views, header and value.
 */
public final class CameraSettingAlertOptionRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * The field is named checkbox, but bind finds it under iv_setting_option_checkbox, and a
     * missing-view error names it by that id.
     */
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView value;

    /**
     * Constructor
     *
     * @param root      ConstraintLayout, the root view for the camera setting alert option row
     * @param checkbox  CheckBox, the checkbox for the camera setting alert option
     * @param header    TextView, the header text for the camera setting alert option
     * @param value     TextView, the value text for the camera setting alert option
     */
    public CameraSettingAlertOptionRowBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkbox, @NonNull TextView header, @NonNull TextView value) {
        // All four arguments are stored unchecked. header and value share a type, so swapping them
        // still compiles.
        this.root = root;
        this.checkbox = checkbox;
        this.header = header;
        this.value = value;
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
     * @return CameraSettingAlertOptionRowBinding, the bound views.
     */
    @NonNull
    public static CameraSettingAlertOptionRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout.
     * If attachToParent is true, the inflated view is attached to the specified parent.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout.
     * @param parent         ViewGroup, the parent view.
     * @param attachToParent boolean, whether to attach the inflated view to the parent.
     * @return CameraSettingAlertOptionRowBinding, the bound views.
     */
    @NonNull
    public static CameraSettingAlertOptionRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view itself is returned. The parent only
        // supplies LayoutParams.
        View root = layoutInflater.inflate(R.layout.row_camera_setting_alert_option, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated view to a {@link CameraSettingAlertOptionRowBinding} instance.
     * This method finds the required views and initializes the binding.
     * If any required view is missing, it throws a {@link NullPointerException} for that view.
     *
     * @param rootView View, the inflated view.
     * @return CameraSettingAlertOptionRowBinding, the bound view.
     */
    @NonNull
    public static CameraSettingAlertOptionRowBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // Each failed lookup breaks out of this block to the throw. Only the first missing view,
        // in the order below, is reported.
        missingId: {

        id = R.id.iv_setting_option_checkbox;
        CheckBox checkbox = rootView.findViewById(id);
        if (checkbox == null) {
            // The reported name is the camel-cased resource id, not the field name checkbox.
            missingId = "ivSettingOptionCheckbox";
            break missingId;
        }

        id = R.id.text_setting_option_header;
        TextView header = rootView.findViewById(id);
        if (header == null) {
            missingId = "textSettingOptionHeader";
            break missingId;
        }

        id = R.id.text_setting_option_value;
        TextView value = rootView.findViewById(id);
        if (value == null) {
            missingId = "textSettingOptionValue";
            break missingId;
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, after all children
        // were found.
        return new CameraSettingAlertOptionRowBinding((ConstraintLayout) rootView, checkbox, header, value);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

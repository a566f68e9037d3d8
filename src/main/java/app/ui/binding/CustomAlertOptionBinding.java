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
 * A view binding for the row_custom_alert_option.xml layout file.
 */
public final class CustomAlertOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView optionHeader;
    @NonNull
    public final TextView optionValue;

    /**
     * The checkbox parameter is named after its layout ID, iv_setting_option_checkbox, but it is
     * stored in the field checkBox.
     */
    public CustomAlertOptionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ivSettingOptionCheckbox,
            @NonNull TextView optionHeader, @NonNull TextView optionValue) {
        this.rootView = rootView;
        this.checkBox = ivSettingOptionCheckbox;
        this.optionHeader = optionHeader;
        this.optionValue = optionValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>
     */
    @NonNull
    public static CustomAlertOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>.
     *
     * @param parent the parent used for the layout parameters; the inflated binding is added to it only when <code>attachToParent</code> is <code>true</code>.
     * @param attachToParent when <code>true</code>, the <code>parent</code> is non-null and the binding is automatically attached to the parent.
     *                       When <code>parent</code> is null, this parameter should be set to <code>false</code>
     */
    @NonNull
    public static CustomAlertOptionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the inflated row rather than the parent, and parent still
        // supplies the layout params.
        View root = layoutInflater.inflate(R.layout.row_custom_alert_option, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view according to the IDs found inside.
     */
    @NonNull
    public static CustomAlertOptionBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // Failure messages use camelCase layout ID names, not field names: for example
        // "ivSettingOptionCheckbox" for the field checkBox.
        id = R.id.iv_setting_option_checkbox;
        CheckBox ivSettingOptionCheckbox = rootView.findViewById(id);
        if (ivSettingOptionCheckbox == null) {
            missingId = "ivSettingOptionCheckbox";
        } else {
            // SelectRowBinding looks up the same header and value IDs in its own layout.
            id = R.id.text_setting_option_header;
            TextView optionHeader = rootView.findViewById(id);
            if (optionHeader == null) {
                missingId = "textSettingOptionHeader";
            } else {
                id = R.id.text_setting_option_value;
                TextView optionValue = rootView.findViewById(id);
                if (optionValue == null) {
                    missingId = "textSettingOptionValue";
                } else {
                    // Requires the row root to be a ConstraintLayout.
                    return new CustomAlertOptionBinding((ConstraintLayout) rootView,
                            ivSettingOptionCheckbox, optionHeader, optionValue);
                }
            }
        }
        // Reports only the first missing view, in the order checked above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

/**
 * A view binding for the row_select.xml layout file.
 */
public final class SelectRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final TextView optionHeader;
    @NonNull
    public final TextView optionValue;

    /**
     * The icon parameter is named after its layout ID, iv_setting_option_selected, but it is
     * stored in the field selectedIcon.
     */
    public SelectRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSettingOptionSelected,
            @NonNull TextView optionHeader, @NonNull TextView optionValue) {
        this.rootView = rootView;
        this.selectedIcon = ivSettingOptionSelected;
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
    public static SelectRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static SelectRowBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the row itself, and parent still supplies the layout
        // params.
        View root = layoutInflater.inflate(R.layout.row_select, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view according to the IDs found inside.
     */
    @NonNull
    public static SelectRowBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // Messages use camelCase layout ID names, so a missing selectedIcon reports
        // "ivSettingOptionSelected".
        id = R.id.iv_setting_option_selected;
        ImageView ivSettingOptionSelected = rootView.findViewById(id);
        if (ivSettingOptionSelected == null) {
            missingId = "ivSettingOptionSelected";
        } else {
            // These IDs match the ones CustomAlertOptionBinding looks up, so a change to either ID
            // affects both bindings.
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
                    // Throws ClassCastException when the root is not a ConstraintLayout.
                    return new SelectRowBinding((ConstraintLayout) rootView,
                            ivSettingOptionSelected, optionHeader, optionValue);
                }
            }
        }
        // Reached only after one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

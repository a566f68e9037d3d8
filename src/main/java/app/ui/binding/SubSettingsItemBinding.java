/*
 * Inflates or wraps the row_custom_item_sub_settings layout and keeps typed references to its
 * ConstraintLayout root, an ImageView and a TextView. Each inflate overload builds the tree and
 * passes it to bind, which resolves both children by ID, throws naming the first absent one, and
 * otherwise constructs the immutable binding returned to the caller.
 */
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

public final class SubSettingsItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemSubSettings;

    @NonNull
    public final TextView textItemSubSettingsName;

    public SubSettingsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemSubSettings, @NonNull TextView textItemSubSettingsName) {
        this.rootView = rootView;
        this.ivItemSubSettings = ivItemSubSettings;
        this.textItemSubSettingsName = textItemSubSettingsName;
    }

    @NonNull
    public static SubSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the root gets layout params from the parent but is not added.
        // With true, it is added by hand, and a null parent then throws a NullPointerException.
        View root = inflater.inflate(R.layout.row_custom_item_sub_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubSettingsItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // The reported names are the field names, not the snake_case resource IDs. A miss here
            // reads "ivItemSubSettings", while the ID is iv_item_sub_settings.
            missingId = "ivItemSubSettings";
            ImageView ivItemSubSettings = rootView.findViewById(R.id.iv_item_sub_settings);
            if (ivItemSubSettings == null) {
                break missingId;
            }

            missingId = "textItemSubSettingsName";
            TextView textItemSubSettingsName = rootView.findViewById(R.id.text_item_sub_settings_name);
            if (textItemSubSettingsName == null) {
                break missingId;
            }

            // The root is cast only after both children are found. A root of another class throws
            // ClassCastException.
            return new SubSettingsItemBinding((ConstraintLayout) rootView, ivItemSubSettings,
                    textItemSubSettingsName);
        }
        // Only a break reaches this line, carrying the name of the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Gives typed access to the sub-setting row layout's two text views and its ConstraintLayout root,
 * so callers can use them without searching the view tree. Either inflate builds the layout and
 * passes its root to bind. bind finds both children by id, throws on the first one absent, and
 * otherwise builds the holder through the constructor. getRoot then returns that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class CustomItemSubSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textSubSettingName;

    @NonNull
    public final TextView textSubSettingValue;

    public CustomItemSubSettingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView textSubSettingName,
            @NonNull TextView textSubSettingValue
    ) {
        this.rootView = rootView;
        this.textSubSettingName = textSubSettingName;
        this.textSubSettingValue = textSubSettingValue;
    }

    /**
     * The name view is looked up before the value view. Each missingId update comes just before
     * its lookup, so a layout lacking both reports textSubSettingName.
     */
    @NonNull
    public static CustomItemSubSettingBinding bind(@NonNull View view) {
        // Name of the view being looked up, reported if it is missing
        String missingId = "textSubSettingName";
        TextView textSubSettingName;
        if ((textSubSettingName = (TextView) view.findViewById(R.id.text_sub_setting_name)) != null) {
            missingId = "textSubSettingValue";
            TextView textSubSettingValue;
            if ((textSubSettingValue = (TextView) view.findViewById(R.id.text_sub_setting_value)) != null) {
                // The root cast comes after both lookups, so a root that is not a ConstraintLayout
                // throws ClassCastException here even when both children exist.
                return new CustomItemSubSettingBinding((ConstraintLayout) view, textSubSettingName, textSubSettingValue);
            }
        }
        // The message carries the camelCase field name, not the snake_case R.id name, so a missing
        // R.id.text_sub_setting_value is reported as textSubSettingValue.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CustomItemSubSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CustomItemSubSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.row_custom_item_sub_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

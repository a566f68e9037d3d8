/*
 * Holds direct references to the three image views and two text views of one inflated menu row,
 * plus its ConstraintLayout root. The inflate methods build the row from the row_menu_bridge_field
 * layout and pass its root to bind. bind looks up each child by id and either hands all five to
 * the constructor by position or throws a NullPointerException naming the first one it could not
 * find.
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

public final class MenuBridgeFieldBinding implements ViewBinding {
    @NonNull
    public final ImageView ivItemCheck;
    @NonNull
    public final ImageView ivItemOptions;
    @NonNull
    public final ImageView ivItemTextIcon;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textItemTextName;
    @NonNull
    public final TextView textItemTextValue;

    /**
     * Argument order decides the field: the three ImageViews go to ivItemCheck, ivItemOptions and
     * ivItemTextIcon in that order, so bind's call must match it.
     */
    public MenuBridgeFieldBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.ivItemCheck = imageView;
        this.ivItemOptions = imageView2;
        this.ivItemTextIcon = imageView3;
        this.textItemTextName = textView;
        this.textItemTextValue = textView2;
    }

    @NonNull
    public static MenuBridgeFieldBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MenuBridgeFieldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so the inflated root rather than the parent is returned;
        // when attachToParent is true the parent must be non-null.
        View inflate = layoutInflater.inflate(R.layout.row_menu_bridge_field, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MenuBridgeFieldBinding bind(@NonNull View view) {
        // Name of the view looked up last; reported if that view is missing
        String missingId = "ivItemCheck";
        // missingId is set before each lookup, so with iv_item_options absent the message ends
        // with ivItemOptions.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_item_check);
        if (imageView != null) {
            missingId = "ivItemOptions";
            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_item_options);
            if (imageView2 != null) {
                missingId = "ivItemTextIcon";
                ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_item_text_icon);
                if (imageView3 != null) {
                    missingId = "textItemTextName";
                    TextView textView = (TextView) view.findViewById(R.id.text_item_text_name);
                    if (textView != null) {
                        missingId = "textItemTextValue";
                        TextView textView2 = (TextView) view.findViewById(R.id.text_item_text_value);
                        if (textView2 != null) {
                            // The root is cast only after all five lookups succeed.
                            return new MenuBridgeFieldBinding((ConstraintLayout) view, imageView, imageView2, imageView3, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

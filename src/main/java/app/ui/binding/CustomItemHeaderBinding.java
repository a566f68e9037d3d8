/*
 * Binds the row_custom_item_header layout, a ConstraintLayout holding one header TextView. inflate
 * builds the view tree, and bind locates the text by id, throwing a NullPointerException that
 * names textItemHeader when it is absent.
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

public final class CustomItemHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView headerText;

    public CustomItemHeaderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.headerText = textView;
    }

    @NonNull
    public static CustomItemHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CustomItemHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params. Attaching, when requested, happens through
        // addView and requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.row_custom_item_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CustomItemHeaderBinding bind(@NonNull View view) {
        TextView textView = (TextView) view.findViewById(R.id.text_item_header);
        if (textView != null) {
            // findViewById searches the given view and its descendants, so the view passed in must
            // be the layout's ConstraintLayout root or the cast fails.
            return new CustomItemHeaderBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("textItemHeader"));
    }
}

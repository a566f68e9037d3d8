/*
 * Binds the row_custom_item_extended_text layout: an icon, a name text and a value text inside a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind finds the three
 * children by id in a fixed order and builds the binding only when all exist; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class CustomItemExtendedTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;

    /**
     * The first TextView is the name text and the second is the value text. Both are TextView, so
     * swapping the arguments compiles but shows each string in the other's place.
     */
    public CustomItemExtendedTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = constraintLayout;
        this.iconView = imageView;
        this.nameText = textView;
        this.valueText = textView2;
    }

    @NonNull
    public static CustomItemExtendedTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CustomItemExtendedTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching gives the row layout params from that
        // parent. Attaching, when asked for, is done afterwards by addView and needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.row_custom_item_extended_text, viewGroup, false);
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
    public static CustomItemExtendedTextBinding bind(@NonNull View view) {
        String str;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_item_extended_text);
        if (imageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.text_item_extended_text_name);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.text_item_extended_text_value);
                if (textView2 != null) {
                    // Casting the passed view to ConstraintLayout assumes it is the layout root;
                    // binding a child view instead fails here with ClassCastException.
                    return new CustomItemExtendedTextBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
                str = "textItemExtendedTextValue";
            } else {
                str = "textItemExtendedTextName";
            }
        } else {
            str = "ivItemExtendedText";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}

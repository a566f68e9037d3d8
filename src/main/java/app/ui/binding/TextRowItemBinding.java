/*
 * Binds the item_text_row layout, whose root is a text row, and resolves the view with ID
 * text_row. bind throws naming textRow if that ID cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.mobotix.android.R;

public final class TextRowItemBinding implements ViewBinding {
    @NonNull
    public final EenTextRow rootView;

    @NonNull
    public final EenTextRow textRow;

    public TextRowItemBinding(@NonNull EenTextRow rootView, @NonNull EenTextRow textRow) {
        this.rootView = rootView;
        this.textRow = textRow;
    }

    @Override
    @NonNull
    public EenTextRow getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached by the inflater; addView below does so and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowItemBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "textRow";
            // The root's own ID is checked too, so if the root carries text_row, textRow and
            // rootView are the same object.
            EenTextRow textRow = rootView.findViewById(R.id.text_row);
            if (textRow == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not the text row type.
            return new TextRowItemBinding((EenTextRow) rootView, textRow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

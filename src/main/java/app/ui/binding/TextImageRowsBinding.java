/*
 * Binds the row_text_image layout, whose root is itself a text-image row, and finds the child with
 * ID item. bind throws if that ID cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenTextImageRow;
import com.lornelix.mobotix.android.R;

public final class TextImageRowsBinding implements ViewBinding {
    @NonNull
    public final EenTextImageRow rootView;

    @NonNull
    public final EenTextImageRow item;

    public TextImageRowsBinding(@NonNull EenTextImageRow rootView,
            @NonNull EenTextImageRow item) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public EenTextImageRow getRoot() {
        return rootView;
    }

    @NonNull
    public static TextImageRowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextImageRowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.row_text_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextImageRowsBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "item";
            // findViewById also checks the root's own ID, so if the root carries item, this
            // returns the root itself and both fields hold the same object.
            EenTextImageRow item = rootView.findViewById(R.id.item);
            if (item == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is the same row type as item.
            return new TextImageRowsBinding((EenTextImageRow) rootView, item);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

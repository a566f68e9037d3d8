/*
 * Holds typed references to the view_text_image_row layout, an image and a text view inside a
 * ConstraintLayout root. inflate creates the row and passes it to bind, which resolves both IDs in
 * order and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class TextImageRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView rowImage;

    @NonNull
    public final TextView rowText;

    public TextImageRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView rowImage, @NonNull TextView rowText) {
        this.rootView = rootView;
        this.rowImage = rowImage;
        this.rowText = rowText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's XML layout attributes are not kept.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextImageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; the addView below does the attaching and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_text_image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextImageRowBinding bind(@NonNull View rootView) {
        String missingId;
        // If rowImage is missing, the message names "rowImage" and rowText is never looked up.
        missingId: {
            missingId = "rowImage";
            AppCompatImageView rowImage = rootView.findViewById(R.id.rowImage);
            if (rowImage == null) {
                break missingId;
            }

            missingId = "rowText";
            TextView rowText = rootView.findViewById(R.id.rowText);
            if (rowText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new TextImageRowBinding((ConstraintLayout) rootView, rowImage, rowText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

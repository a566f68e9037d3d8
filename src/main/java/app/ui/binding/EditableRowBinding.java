/*
 * Binds the editable row layout, a ConstraintLayout wrapping one text field. bind needs only the
 * text_field id to be present. inflate creates the row without attaching it and adds it to the
 * parent only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.text_field.EenTextField;
import com.lornelix.mobotix.android.R;

public final class EditableRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EenTextField textField;

    public EditableRowBinding(@NonNull ConstraintLayout root, @NonNull EenTextField textField) {
        this.root = root;
        this.textField = textField;
    }

    @NonNull
    public static EditableRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EditableRowBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent
    ) {
        // attachToRoot is false; viewGroup only supplies layout params, and attaching happens in
        // the branch below.
        View inflate = layoutInflater.inflate(R.layout.row_editable, viewGroup, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and viewGroup is null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditableRowBinding bind(@NonNull View view) {
        EenTextField eenTextField = (EenTextField) view.findViewById(R.id.text_field);
        if (eenTextField != null) {
            // Only the child is null-checked; a root that is not a ConstraintLayout fails the cast
            // instead.
            return new EditableRowBinding((ConstraintLayout) view, eenTextField);
        }
        // There is a single lookup, so this message always names textField.
        throw new NullPointerException("Missing required view with ID: ".concat("textField"));
    }
}

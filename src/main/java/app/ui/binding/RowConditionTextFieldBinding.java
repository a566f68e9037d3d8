/*
 * Binds the row_condition_text_field layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to viewGroup only when asked, and then hands it to bind. bind looks up the
 * text field and casts the root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.text_field.EenConditionTextField;
import com.lornelix.mobotix.android.R;

/**
 * Holds the views of R.layout.row_condition_text_field: a settings row with a text field that
 * shows a condition text.
 */
public final class RowConditionTextFieldBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EenConditionTextField textField;

    public RowConditionTextFieldBinding(@NonNull ConstraintLayout root, @NonNull EenConditionTextField textField) {
        this.root = root;
        this.textField = textField;
    }

    @NonNull
    public static RowConditionTextFieldBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach false lets it supply layout params only. A null viewGroup
        // with attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.row_condition_text_field, viewGroup, false);
        if (attachToParent) {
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
    public static RowConditionTextFieldBinding bind(@NonNull View view) {
        // The text field is the only required child. Without R.id.text_field, bind throws
        // NullPointerException naming textField instead of returning a partial binding.
        EenConditionTextField textField = view.findViewById(R.id.text_field);
        if (textField != null) {
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new RowConditionTextFieldBinding((ConstraintLayout) view, textField);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("textField"));
    }
}

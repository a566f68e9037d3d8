/*
 * Binds the alert dialog view: a ConstraintLayout holding a title, a body, a text input with its
 * container, and positive and negative buttons. inflate produces the view without attaching it and
 * optionally attaches it. bind then looks up six children in a fixed order and constructs the
 * binding only when all six are present. Callers get the EditText and its TextInputLayout wrapper
 * as separate references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class EenAlertDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView body;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialButton positiveButton;

    /**
     * The editable input itself; textFieldContainer is the TextInputLayout found under a different
     * id, and both ids must exist for bind to succeed.
     */
    @NonNull
    public final EditText textField;

    @NonNull
    public final TextInputLayout textFieldContainer;

    @NonNull
    public final TextView title;

    /**
     * Views are taken in field order. negativeButton and positiveButton share a type, so swapping
     * them at the call site compiles and silently inverts the buttons.
     */
    public EenAlertDialogBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView body,
            @NonNull MaterialButton negativeButton,
            @NonNull MaterialButton positiveButton,
            @NonNull EditText textField,
            @NonNull TextInputLayout textFieldContainer,
            @NonNull TextView title
    ) {
        this.root = root;
        this.body = body;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.textField = textField;
        this.textFieldContainer = textFieldContainer;
        this.title = title;
    }

    @NonNull
    public static EenAlertDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EenAlertDialogBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent
    ) {
        // attachToRoot is false; viewGroup, if given, only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.view_een_alert_dialog, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup, or a NullPointerException is
            // thrown here.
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
    public static EenAlertDialogBinding bind(@NonNull View view) {
        String str;
        TextView textView = (TextView) view.findViewById(R.id.body);
        if (textView != null) {
            MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.negative_button);
            if (materialButton != null) {
                MaterialButton materialButton2 = (MaterialButton) view.findViewById(R.id.positive_button);
                if (materialButton2 != null) {
                    // The cast accepts any EditText subclass, so a TextInputEditText under
                    // text_field passes.
                    EditText editText = (EditText) view.findViewById(R.id.text_field);
                    if (editText != null) {
                        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.text_field_container);
                        if (textInputLayout != null) {
                            TextView textView2 = (TextView) view.findViewById(R.id.title);
                            if (textView2 != null) {
                                // All six children are present here; the root cast throws
                                // ClassCastException if the view is not a ConstraintLayout.
                                return new EenAlertDialogBinding((ConstraintLayout) view, textView, materialButton, materialButton2, editText, textInputLayout, textView2);
                            }
                            str = "title";
                        } else {
                            str = "textFieldContainer";
                        }
                    } else {
                        str = "textField";
                    }
                } else {
                    str = "positiveButton";
                }
            } else {
                str = "negativeButton";
            }
        } else {
            str = "body";
        }
        // Lookups run in the order body, negativeButton, positiveButton, textField,
        // textFieldContainer, title. For example, a layout missing only title passes five checks
        // and then throws naming title.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}

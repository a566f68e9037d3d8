/*
 * Holds the input dialog's views under a ConstraintLayout root: background and content containers,
 * a label, a save button, a tag entry field, a plain text field and a requirements container.
 * inflate creates the layout and passes it to bind. bind resolves the seven children by ID in a
 * fixed order and constructs the binding only if every one is found. The fields are final and are
 * read directly by callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;
import com.google.android.material.button.MaterialButton;

import mabbas007.tagsedittext.TagsEditText;

public final class InputDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout inputDialogBackground;

    @NonNull
    public final LinearLayout inputDialogContent;

    @NonNull
    public final TextView inputDialogLabel;

    @NonNull
    public final MaterialButton inputDialogSave;

    /**
     * The view with ID input_dialog_tags must be a TagsEditText, or the cast in bind fails.
     */
    @NonNull
    public final TagsEditText inputDialogTags;

    @NonNull
    public final EditText inputDialogValue;

    @NonNull
    public final LinearLayout requirementsContainer;

    /**
     * constraintLayout is the root and constraintLayout2 the background; linearLayout is the
     * content and linearLayout2 the requirements container. Swapping same-typed arguments would
     * still compile, with the fields silently pointing at the wrong views.
     */
    public InputDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull MaterialButton materialButton, @NonNull TagsEditText tagsEditText, @NonNull EditText editText, @NonNull LinearLayout linearLayout2) {
        this.rootView = constraintLayout;
        this.inputDialogBackground = constraintLayout2;
        this.inputDialogContent = linearLayout;
        this.inputDialogLabel = textView;
        this.inputDialogSave = materialButton;
        this.inputDialogTags = tagsEditText;
        this.inputDialogValue = editText;
        this.requirementsContainer = linearLayout2;
    }

    @NonNull
    public static InputDialogBinding bind(@NonNull View view) {
        // missingId names the lookup in progress, so the exception reports the first absent view.
        // For example, if everything up to input_dialog_value exists but requirementsContainer
        // does not, the message ends with requirementsContainer.
        String missingId = "inputDialogBackground";
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.input_dialog_background);
        if (constraintLayout != null) {
            missingId = "inputDialogContent";
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.input_dialog_content);
            if (linearLayout != null) {
                missingId = "inputDialogLabel";
                TextView textView = (TextView) view.findViewById(R.id.input_dialog_label);
                if (textView != null) {
                    missingId = "inputDialogSave";
                    MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.input_dialog_save);
                    if (materialButton != null) {
                        missingId = "inputDialogTags";
                        TagsEditText tagsEditText = (TagsEditText) view.findViewById(R.id.input_dialog_tags);
                        if (tagsEditText != null) {
                            missingId = "inputDialogValue";
                            EditText editText = (EditText) view.findViewById(R.id.input_dialog_value);
                            if (editText != null) {
                                missingId = "requirementsContainer";
                                // This ID is spelled the same as the field, unlike the snake_case
                                // IDs above.
                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.requirementsContainer);
                                if (linearLayout2 != null) {
                                    // The root is cast to ConstraintLayout, so the bound view must
                                    // be the layout's top-level view.
                                    return new InputDialogBinding((ConstraintLayout) view, constraintLayout, linearLayout, textView, materialButton, tagsEditText, editText, linearLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false returns the inflated root rather than the parent. The add below
        // attaches it only when asked, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.input_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

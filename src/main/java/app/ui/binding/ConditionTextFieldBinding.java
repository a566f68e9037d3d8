/*
 * Wraps the view_condition_text_field layout in an object that holds its ConstraintLayout root and
 * eight child views as final, typed fields. Both inflate overloads, and callers that already hold
 * a tree, go through bind. bind resolves each child by id and returns an instance only when all
 * eight are present. Nothing else is stored, so the object is just a set of view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class ConditionTextFieldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout conditionsContainer;
    @NonNull
    public final ConstraintLayout editContainer;
    @NonNull
    public final TextView errorDesc;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final View errorLine;
    @NonNull
    public final ImageView eyeIcon;
    @NonNull
    public final TextView header;
    @NonNull
    public final EditText textField;

    /**
     * Assigns each reference once and validates nothing, so only instances built by bind are known
     * to hold views that were found.
     */
    public ConditionTextFieldBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout conditionsContainer, @NonNull ConstraintLayout editContainer, @NonNull TextView errorDesc,
                                     @NonNull ImageView errorIcon, @NonNull View errorLine, @NonNull ImageView eyeIcon, @NonNull TextView header, @NonNull EditText textField) {
        this.root = rootView;
        this.conditionsContainer = conditionsContainer;
        this.editContainer = editContainer;
        this.errorDesc = errorDesc;
        this.errorIcon = errorIcon;
        this.errorLine = errorLine;
        this.eyeIcon = eyeIcon;
        this.header = header;
        this.textField = textField;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as calling the three-argument form with no parent and no attachment. The root then gets
     * no layout params generated from a container.
     */
    @NonNull
    public static ConditionTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the inflated root. Attaching is then done
     * with addView only when attachToParent is true, and in that case parent must be non-null.
     */
    @NonNull
    public static ConditionTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_condition_text_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in the order conditions_container, edit_container, error_desc, error_icon,
     * error_line, eye_icon, header, text_field, and stops at the first null. The passed view must
     * itself be a ConstraintLayout, and that cast happens only after all eight lookups succeed.
     */
    @NonNull
    public static ConditionTextFieldBinding bind(@NonNull View rootView) {
        String missingId;
        LinearLayout conditionsContainer = rootView.findViewById(R.id.conditions_container);
        if (conditionsContainer != null) {
            ConstraintLayout editContainer = rootView.findViewById(R.id.edit_container);
            if (editContainer != null) {
                TextView errorDesc = rootView.findViewById(R.id.error_desc);
                if (errorDesc != null) {
                    ImageView errorIcon = rootView.findViewById(R.id.error_icon);
                    if (errorIcon != null) {
                        View errorLine = rootView.findViewById(R.id.error_line);
                        if (errorLine != null) {
                            ImageView eyeIcon = rootView.findViewById(R.id.eye_icon);
                            if (eyeIcon != null) {
                                TextView header = rootView.findViewById(R.id.header);
                                if (header != null) {
                                    EditText textField = rootView.findViewById(R.id.text_field);
                                    if (textField != null) {
                                        return new ConditionTextFieldBinding((ConstraintLayout) rootView, conditionsContainer, editContainer, errorDesc, errorIcon, errorLine, eyeIcon, header, textField);
                                    }
                                    // Reached when text_field is absent. The success branch
                                    // returns, so no explicit else is needed here.
                                    missingId = "textField";
                                } else {
                                    missingId = "header";
                                }
                            } else {
                                missingId = "eyeIcon";
                            }
                        } else {
                            missingId = "errorLine";
                        }
                    } else {
                        missingId = "errorIcon";
                    }
                } else {
                    missingId = "errorDesc";
                }
            } else {
                missingId = "editContainer";
            }
        } else {
            missingId = "conditionsContainer";
        }
        // Reports one name per failure and uses the field name. With both header and text_field
        // absent, the message ends in "header", because header is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view_rounded_condition_text_field layout. Its ConstraintLayout root holds an EditText
 * inside a MaterialCardView, two ImageViews and a TextView whose field names refer to an error and
 * an eye icon. Either inflate overload builds the tree and passes the root to bind. bind resolves
 * all five children by ID and throws on the first one missing, so a returned binding has every
 * field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;
import com.google.android.material.card.MaterialCardView;

public final class RoundedConditionTextFieldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView errorDesc;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final ImageView eyeIcon;
    /**
     * Typed as the platform EditText, so the layout's text_field view must be an EditText or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final EditText textField;
    /**
     * A MaterialCardView reached through its own ID; findViewById searches the whole tree, so it
     * may be nested at any depth under the root.
     */
    @NonNull
    public final MaterialCardView textFieldCard;

    /**
     * Root first, then the five children alphabetically by field name, matching bind's lookup
     * order.
     */
    public RoundedConditionTextFieldBinding(@NonNull ConstraintLayout rootParam1, @NonNull TextView errorDescParam2, @NonNull ImageView errorIconParam3, @NonNull ImageView eyeIconParam4, @NonNull EditText textFieldParam5, @NonNull MaterialCardView textFieldCardParam6) {
        this.root = rootParam1;
        this.errorDesc = errorDescParam2;
        this.errorIcon = errorIconParam3;
        this.eyeIcon = eyeIconParam4;
        this.textField = textFieldParam5;
        this.textFieldCard = textFieldCardParam6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RoundedConditionTextFieldBinding inflate(@NonNull LayoutInflater inflaterParam) {
        // Builds the tree without a parent and without attaching it.
        return inflate(inflaterParam, null, false);
    }

    @NonNull
    public static RoundedConditionTextFieldBinding inflate(@NonNull LayoutInflater inflaterParam, @Nullable ViewGroup parentParam, boolean attachToParentParam) {
        // attachToRoot false keeps the returned view this layout's root, which bind then casts to
        // ConstraintLayout.
        View rootParam = inflaterParam.inflate(R.layout.view_rounded_condition_text_field, parentParam, false);
        if (attachToParentParam) {
            // parentParam must be non-null when attaching, because addView is called on it.
            parentParam.addView(rootParam);
        }
        return bind(rootParam);
    }

    @NonNull
    public static RoundedConditionTextFieldBinding bind(@NonNull View rootViewParam) {
        // Set on failure only, to the field name of the first view that could not be found.
        String missingIdParam;
        // Searched first; each later lookup runs only if every earlier one succeeded, so at most
        // one missing ID is ever reported.
        TextView errorDescParam = (TextView) rootViewParam.findViewById(R.id.error_desc);
        if (errorDescParam == null) {
            missingIdParam = "errorDesc";
        } else {
            ImageView errorIconParam = (ImageView) rootViewParam.findViewById(R.id.error_icon);
            if (errorIconParam == null) {
                missingIdParam = "errorIcon";
            } else {
                ImageView eyeIconParam = (ImageView) rootViewParam.findViewById(R.id.eye_icon);
                if (eyeIconParam == null) {
                    missingIdParam = "eyeIcon";
                } else {
                    // A view of the wrong class under text_field throws ClassCastException here,
                    // not the missing-view exception.
                    EditText textFieldParam = (EditText) rootViewParam.findViewById(R.id.text_field);
                    if (textFieldParam == null) {
                        missingIdParam = "textField";
                    } else {
                        MaterialCardView textFieldCardParam = (MaterialCardView) rootViewParam.findViewById(R.id.text_field_card);
                        if (textFieldCardParam == null) {
                            missingIdParam = "textFieldCard";
                        } else {
                            // The root is cast last, after all five children exist; a
                            // non-ConstraintLayout root throws ClassCastException.
                            return new RoundedConditionTextFieldBinding((ConstraintLayout) rootViewParam, errorDescParam, errorIconParam, eyeIconParam, textFieldParam, textFieldCardParam);
                        }
                    }
                }
            }
        }
        // Example: with error_icon absent, the message is "Missing required view with ID:
        // errorIcon", and eye_icon, text_field and text_field_card are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdParam));
    }
}

/*
 * Binds the password reset token screen: a MotionLayout root with two card containers, a token
 * edit field, a description text and a loading submit button. inflate creates the view without
 * attaching it and attaches it only when asked; bind then resolves the five children in order. A
 * binding is returned only when every child is found; otherwise a NullPointerException names the
 * first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.LoadingButtonView;
import com.lornelix.core.component.RoundedEditField;
import com.lornelix.mobotix.android.R;

public final class PasswordResetTokenBinding implements ViewBinding {

    /**
     * bind casts the view passed in to MotionLayout, so changing the layout's root type breaks
     * binding with ClassCastException.
     */
    @NonNull
    public final MotionLayout root;

    @NonNull
    public final LoadingButtonView btnSubmitResetToken;

    /**
     * The two cards share the ConstraintLayout type and the constructor is positional.
     * card_password_reset_token must map to this field and the _submit id to the next one. The
     * compiler cannot catch a swap.
     */
    @NonNull
    public final ConstraintLayout cardPasswordResetToken;

    @NonNull
    public final ConstraintLayout cardPasswordResetTokenSubmit;

    @NonNull
    public final RoundedEditField editResetToken;

    @NonNull
    public final TextView textPasswordResetTokenDescription;

    /**
     * The argument order must match bind's constructor call exactly, because several parameters
     * would accept each other's values only for the two cards.
     */
    public PasswordResetTokenBinding(
            @NonNull MotionLayout root,
            @NonNull LoadingButtonView btnSubmitResetToken,
            @NonNull ConstraintLayout cardPasswordResetToken,
            @NonNull ConstraintLayout cardPasswordResetTokenSubmit,
            @NonNull RoundedEditField editResetToken,
            @NonNull TextView textPasswordResetTokenDescription
    ) {
        this.root = root;
        this.btnSubmitResetToken = btnSubmitResetToken;
        this.cardPasswordResetToken = cardPasswordResetToken;
        this.cardPasswordResetTokenSubmit = cardPasswordResetTokenSubmit;
        this.editResetToken = editResetToken;
        this.textPasswordResetTokenDescription = textPasswordResetTokenDescription;
    }

    @NonNull
    public static PasswordResetTokenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PasswordResetTokenBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent
    ) {
        // attachToRoot is always false; viewGroup only supplies layout params before the optional
        // addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_password_reset_token, viewGroup, false);
        if (attachToParent) {
            // If attachToParent is true and viewGroup is null, this throws a NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return root;
    }

    @NonNull
    public static PasswordResetTokenBinding bind(@NonNull View view) {
        String str;
        LoadingButtonView loadingButtonView = (LoadingButtonView) view.findViewById(R.id.btn_submit_reset_token);
        if (loadingButtonView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.card_password_reset_token);
            if (constraintLayout != null) {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.card_password_reset_token_submit);
                if (constraintLayout2 != null) {
                    // The view under edit_reset_token must be a RoundedEditField or a subclass, or
                    // the cast throws.
                    RoundedEditField roundedEditField = (RoundedEditField) view.findViewById(R.id.edit_reset_token);
                    if (roundedEditField != null) {
                        TextView textView = (TextView) view.findViewById(R.id.text_password_reset_token_description);
                        if (textView != null) {
                            // Reached only after all five lookups succeed; the root itself is
                            // never null-checked, only cast.
                            return new PasswordResetTokenBinding((MotionLayout) view, loadingButtonView, constraintLayout, constraintLayout2, roundedEditField, textView);
                        }
                        str = "textPasswordResetTokenDescription";
                    } else {
                        str = "editResetToken";
                    }
                } else {
                    str = "cardPasswordResetTokenSubmit";
                }
            } else {
                str = "cardPasswordResetToken";
            }
        } else {
            str = "btnSubmitResetToken";
        }
        // Example: if edit_reset_token is missing, the three earlier lookups succeed, the fourth
        // fails, and the message names editResetToken. The description text is not searched in
        // that case.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}

/*
 * Holds typed references to the forgot-password screen's views: the token request button, two card
 * containers, the email field and a description text. Inflating through either inflate overload,
 * or calling bind on an existing root, looks up each of these by ID. bind fails on the first view
 * it cannot find and otherwise builds the binding. The root is a MotionLayout, so animated
 * transitions between the cards, if any, are driven through getRoot.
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
import com.lornelix.core.component.text_field.EenRoundedConditionTextField;
import com.lornelix.mobotix.android.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final LoadingButtonView btnRequestToken;

  @NonNull
  public final ConstraintLayout cardForgotPassword;

  @NonNull
  public final ConstraintLayout cardForgotPasswordSubmit;

  @NonNull
  public final EenRoundedConditionTextField editResetPasswordEmail;

  @NonNull
  public final TextView textForgotPasswordDescription;

  /**
   * Takes the views as given and checks none of them; bind is what ensures none is null.
   */
  public FragmentForgotPasswordBinding(@NonNull MotionLayout rootView,
      @NonNull LoadingButtonView btnRequestToken,
      @NonNull ConstraintLayout cardForgotPassword,
      @NonNull ConstraintLayout cardForgotPasswordSubmit,
      @NonNull EenRoundedConditionTextField editResetPasswordEmail,
      @NonNull TextView textForgotPasswordDescription) {
    this.rootView = rootView;
    this.btnRequestToken = btnRequestToken;
    this.cardForgotPassword = cardForgotPassword;
    this.cardForgotPasswordSubmit = cardForgotPasswordSubmit;
    this.editResetPasswordEmail = editResetPasswordEmail;
    this.textForgotPasswordDescription = textForgotPasswordDescription;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets layout parameters be resolved, while attaching is left to the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by name.
    String missingId;
    // Breaking out of this block skips the return and leads to the throw, with missingId naming
    // the view that was not found.
    missingId: {
      LoadingButtonView btnRequestToken = rootView.findViewById(R.id.btn_request_token);
      if (btnRequestToken == null) {
        missingId = "btnRequestToken";
        break missingId;
      }

      ConstraintLayout cardForgotPassword = rootView.findViewById(R.id.card_forgot_password);
      if (cardForgotPassword == null) {
        missingId = "cardForgotPassword";
        break missingId;
      }

      ConstraintLayout cardForgotPasswordSubmit = rootView.findViewById(R.id.card_forgot_password_submit);
      if (cardForgotPasswordSubmit == null) {
        missingId = "cardForgotPasswordSubmit";
        break missingId;
      }

      EenRoundedConditionTextField editResetPasswordEmail = rootView.findViewById(R.id.edit_reset_password_email);
      if (editResetPasswordEmail == null) {
        missingId = "editResetPasswordEmail";
        break missingId;
      }

      TextView textForgotPasswordDescription = rootView.findViewById(R.id.text_forgot_password_description);
      if (textForgotPasswordDescription == null) {
        missingId = "textForgotPasswordDescription";
        break missingId;
      }

      // This cast throws a ClassCastException unless the root view is a MotionLayout.
      return new FragmentForgotPasswordBinding((MotionLayout) rootView, btnRequestToken,
          cardForgotPassword, cardForgotPasswordSubmit, editResetPasswordEmail,
          textForgotPasswordDescription);
    }
    // The message carries only the first missing name; views after it in the lookup order are not
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the reset-password layout, whose root is a MotionLayout, to two loading buttons, two card
 * containers and two password fields. Both inflate methods end in bind, which checks the six
 * children in order and throws naming the first one missing. Unlike the other bindings here, its
 * root and getRoot are typed as MotionLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.LoadingButtonView;
import com.lornelix.core.component.RoundedEditField;
import com.lornelix.mobotix.android.R;

public final class ResetPasswordBinding implements ViewBinding {
  /**
   * Typed as MotionLayout because bind casts the layout's root to that class. A root of any other
   * type cannot produce this binding through bind.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final LoadingButtonView btnCancelResetPassword;

  @NonNull
  public final LoadingButtonView btnSubmitNewPassword;

  @NonNull
  public final ConstraintLayout cardNewPassword;

  @NonNull
  public final ConstraintLayout cardResetPassword;

  @NonNull
  public final RoundedEditField editConfirmPassword;

  @NonNull
  public final RoundedEditField editNewPassword;

  public ResetPasswordBinding(@NonNull MotionLayout root,
      @NonNull LoadingButtonView btnCancelResetPassword,
      @NonNull LoadingButtonView btnSubmitNewPassword,
      @NonNull ConstraintLayout cardNewPassword, @NonNull ConstraintLayout cardResetPassword,
      @NonNull RoundedEditField editConfirmPassword, @NonNull RoundedEditField editNewPassword) {
    this.root = root;
    this.btnCancelResetPassword = btnCancelResetPassword;
    this.btnSubmitNewPassword = btnSubmitNewPassword;
    this.cardNewPassword = cardNewPassword;
    this.cardResetPassword = cardResetPassword;
    this.editConfirmPassword = editConfirmPassword;
    this.editNewPassword = editNewPassword;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only if requested. A null parent with
    // attachToParent true fails at addView, and the inflated view is then never bound.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view before breaking out on a miss.
    String missingId;
    missingId: {
      missingId = "btnCancelResetPassword";
      LoadingButtonView btnCancelResetPassword =
          rootView.findViewById(R.id.btn_cancel_reset_password);
      if (btnCancelResetPassword == null) {
        break missingId;
      }

      missingId = "btnSubmitNewPassword";
      LoadingButtonView btnSubmitNewPassword = rootView.findViewById(R.id.btn_submit_new_password);
      if (btnSubmitNewPassword == null) {
        break missingId;
      }

      missingId = "cardNewPassword";
      ConstraintLayout cardNewPassword = rootView.findViewById(R.id.card_new_password);
      if (cardNewPassword == null) {
        break missingId;
      }

      missingId = "cardResetPassword";
      ConstraintLayout cardResetPassword = rootView.findViewById(R.id.card_reset_password);
      if (cardResetPassword == null) {
        break missingId;
      }

      missingId = "editConfirmPassword";
      RoundedEditField editConfirmPassword = rootView.findViewById(R.id.edit_confirm_password);
      if (editConfirmPassword == null) {
        break missingId;
      }

      missingId = "editNewPassword";
      RoundedEditField editNewPassword = rootView.findViewById(R.id.edit_new_password);
      if (editNewPassword == null) {
        break missingId;
      }

      // Every child has been found by this point. The cast to MotionLayout comes last, so a root
      // of any other class throws ClassCastException rather than the missing-view message.
      return new ResetPasswordBinding((MotionLayout) rootView, btnCancelResetPassword,
          btnSubmitNewPassword, cardNewPassword, cardResetPassword, editConfirmPassword,
          editNewPassword);
    }
    // Only a break gets here. For example, if both buttons are present but card_new_password is
    // absent, the message ends in "cardNewPassword", and the two card and field lookups after it
    // never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

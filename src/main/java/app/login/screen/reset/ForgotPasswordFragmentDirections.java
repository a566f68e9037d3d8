package app.login.screen.reset;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lornelix.mobotix.android.R;

import app.AppActions;
import app.util.helpers.CommonUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides navigation helpers for the {@code ForgotPasswordFragment}.
 */
@Metadata(
   mv = {1, 7, 1},
   k = 1,
   d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00042\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005"},
   d2 = {"Lcom/lornelix/core/ui/login/screen/reset/ForgotPasswordFragmentDirections;", "", "()V", "ActionForgotPasswordFragmentToPasswordResetTokenFragment", "Companion", "core_WMobotixRelease"},
   xi = 48
)
public final class ForgotPasswordFragmentDirections {
   @NotNull
   public static final ForgotPasswordFragmentDirections.Companion Companion = new ForgotPasswordFragmentDirections.Companion(null);

   public static final class ActionForgotPasswordFragmentToPasswordResetTokenFragment implements NavDirections {
      @Nullable
      public final String email;
      @Nullable
      public final String resetToken;

      public ActionForgotPasswordFragmentToPasswordResetTokenFragment(@Nullable String email, @Nullable String resetToken) {
         this.email = email;
         this.resetToken = resetToken;
      }

      // Uses null for each argument whose bit is set in the mask.
      public ActionForgotPasswordFragmentToPasswordResetTokenFragment(String email, String resetToken, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? null : email, (mask & 2) != 0 ? null : resetToken);
      }

      public ActionForgotPasswordFragmentToPasswordResetTokenFragment() {
         this(null, null, 3, null);
      }

      @Override
      public int getActionId() {
         return R.id.action_forgotPasswordFragment_to_passwordResetTokenFragment;
      }

      @NotNull
      @Override
      public Bundle getArguments() {
         Bundle result = new Bundle();
         result.putString("email", this.email);
         result.putString("reset_token", this.resetToken);
         return result;
      }

      @Nullable
      public final String component1() {
         return this.email;
      }

      @Nullable
      public final String component2() {
         return this.resetToken;
      }

      @NotNull
      public final ForgotPasswordFragmentDirections.ActionForgotPasswordFragmentToPasswordResetTokenFragment copy(@Nullable String email, @Nullable String resetToken) {
         return new ForgotPasswordFragmentDirections.ActionForgotPasswordFragmentToPasswordResetTokenFragment(email, resetToken);
      }

      // Keeps the current value for each argument whose bit is set in the mask.
      public static ForgotPasswordFragmentDirections.ActionForgotPasswordFragmentToPasswordResetTokenFragment copy$default(ForgotPasswordFragmentDirections.ActionForgotPasswordFragmentToPasswordResetTokenFragment action, String email, String resetToken, int mask, Object marker) {
         if ((mask & 1) != 0) {
            email = action.email;
         }

         if ((mask & 2) != 0) {
            resetToken = action.resetToken;
         }

         return action.copy(email, resetToken);
      }

      @Nullable
      public final String getEmail() {
         return this.email;
      }

      @Nullable
      public final String getResetToken() {
         return this.resetToken;
      }

      @Override
      public int hashCode() {
         String value = this.email;
         int tokenHash = 0;
         int emailHash;
         if (value == null) {
            emailHash = 0;
         } else {
            emailHash = value.hashCode();
         }

         value = this.resetToken;
         if (value != null) {
            tokenHash = value.hashCode();
         }

         return emailHash * 31 + tokenHash;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ForgotPasswordFragmentDirections.ActionForgotPasswordFragmentToPasswordResetTokenFragment)) {
            return false;
         } else {
            ForgotPasswordFragmentDirections.ActionForgotPasswordFragmentToPasswordResetTokenFragment that = (ForgotPasswordFragmentDirections.ActionForgotPasswordFragmentToPasswordResetTokenFragment)other;
            if (!Intrinsics.areEqual(this.email, that.email)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.resetToken, that.resetToken);
            }
         }
      }

      @NotNull
      @Override
      public String toString() {
         return CommonUtils.appendStringChar(CommonUtils.newBuilderString("ActionForgotPasswordFragmentToPasswordResetTokenFragment(email=").append(this.email).append(", resetToken="), this.resetToken, ')');
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @NotNull
      public final NavDirections toPasswordResetToken(@Nullable String email, @Nullable String resetToken) {
         return new ForgotPasswordFragmentDirections.ActionForgotPasswordFragmentToPasswordResetTokenFragment(email, resetToken);
      }

      // Uses null for each argument whose bit is set in the mask.
      public static NavDirections toPasswordResetToken$default(ForgotPasswordFragmentDirections.Companion companion, String email, String resetToken, int mask, Object marker) {
         if ((mask & 1) != 0) {
            email = null;
         }

         if ((mask & 2) != 0) {
            resetToken = null;
         }

         return companion.toPasswordResetToken(email, resetToken);
      }

      @NotNull
      public final NavDirections toHome() {
         return AppActions.LoginActions.toHome();
      }

      @NotNull
      public final NavDirections toWelcome() {
         return AppActions.LoginActions.toWelcome();
      }

      @NotNull
      public final NavDirections toAuthWithCredentials(@Nullable String email, @Nullable String errors) {
         return AppActions.LoginActions.toLogin(email, errors);
      }

      // Uses null for each argument whose bit is set in the mask.
      public static NavDirections toAuthWithCredentials$default(ForgotPasswordFragmentDirections.Companion companion, String email, String errors, int mask, Object marker) {
         if ((mask & 1) != 0) {
            email = null;
         }

         if ((mask & 2) != 0) {
            errors = null;
         }

         return companion.toAuthWithCredentials(email, errors);
      }
   }
}

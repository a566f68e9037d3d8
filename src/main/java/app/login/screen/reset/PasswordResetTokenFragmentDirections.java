package app.login.screen.reset;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lornelix.mobotix.android.R;

import app.AppActions;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides navigation helpers for the {@code PasswordResetTokenFragment}.
 */
@Metadata(
   mv = {1, 7, 1},
   k = 1,
   d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"},
   d2 = {"Lcom/lornelix/core/ui/login/screen/reset/PasswordResetTokenFragmentDirections;", "", "()V", "Companion", "core_WMobotixRelease"},
   xi = 48
)
public final class PasswordResetTokenFragmentDirections {
   @NotNull
   public static final PasswordResetTokenFragmentDirections.Companion Companion = new PasswordResetTokenFragmentDirections.Companion(null);

   public static final class Companion {
      public Companion() {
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
      public final NavDirections toCredentialsScreen() {
         return new ActionOnlyNavDirections(R.id.action_passwordResetTokenFragment_to_credentialsScreen);
      }

      @NotNull
      public final NavDirections toResetPasswordScreen() {
         return new ActionOnlyNavDirections(R.id.action_passwordResetTokenFragment_to_resetPasswordFragment);
      }

      // Uses null for each argument whose bit is set in the mask.
      public static NavDirections toLogin$default(Companion companion, String email, String errors, int mask, Object marker) {
         if ((mask & 1) != 0) {
            email = null;
         }

         if ((mask & 2) != 0) {
            errors = null;
         }

         return companion.toLogin(email, errors);
      }

      @NotNull
      public final NavDirections toLogin(@Nullable String email, @Nullable String errors) {
         return AppActions.LoginActions.toLogin(email, errors);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

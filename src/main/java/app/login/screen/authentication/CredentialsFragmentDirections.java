package app.login.screen.authentication;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lornelix.core.model.user.TFA;
import com.lornelix.mobotix.android.R;

import app.AppActions;
import app.util.helpers.CommonUtils;

import java.util.Arrays;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides navigation helpers for the {@code CredentialsFragment}.
 */
@Metadata(
   mv = {1, 7, 1},
   k = 1,
   d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00042\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005"},
   d2 = {"Lcom/lornelix/core/ui/login/screen/authentication/CredentialsFragmentDirections;", "", "()V", "ActionCredentialsScreenToTFAMethodScreen", "Companion", "core_WMobotixRelease"},
   xi = 48
)
public final class CredentialsFragmentDirections {
   @NotNull
   public static final CredentialsFragmentDirections.Companion Companion = new CredentialsFragmentDirections.Companion(null);

   public static final class ActionCredentialsScreenToTFAMethodScreen implements NavDirections {
      @NotNull
      public final TFA[] tfas;

      public ActionCredentialsScreenToTFAMethodScreen(@NotNull TFA[] tfas) {
         Intrinsics.checkNotNullParameter(tfas, "tfas");
         this.tfas = tfas;
      }

      @NotNull
      public final TFA[] getTfas() {
         return this.tfas;
      }

      @Override
      public int getActionId() {
         return R.id.action_credentialsScreen_to_TFAMethodScreen;
      }

      @NotNull
      @Override
      public Bundle getArguments() {
         Bundle result = new Bundle();
         result.putParcelableArray("tfas", this.tfas);
         return result;
      }

      // Keeps the current value for each argument whose bit is set in the mask.
      public static CredentialsFragmentDirections.ActionCredentialsScreenToTFAMethodScreen copy$default(CredentialsFragmentDirections.ActionCredentialsScreenToTFAMethodScreen action, TFA[] tfas, int mask, Object marker) {
         if ((mask & 1) != 0) {
            tfas = action.tfas;
         }

         return action.copy(tfas);
      }

      @NotNull
      public final CredentialsFragmentDirections.ActionCredentialsScreenToTFAMethodScreen copy(@NotNull TFA[] tfas) {
         Intrinsics.checkNotNullParameter(tfas, "tfas");
         return new CredentialsFragmentDirections.ActionCredentialsScreenToTFAMethodScreen(tfas);
      }

      @NotNull
      public final TFA[] getTfasArray() {
         return this.tfas;
      }

      @Override
      public int hashCode() {
         return Arrays.hashCode(this.tfas);
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CredentialsFragmentDirections.ActionCredentialsScreenToTFAMethodScreen)) {
            return false;
         } else {
            CredentialsFragmentDirections.ActionCredentialsScreenToTFAMethodScreen that = (CredentialsFragmentDirections.ActionCredentialsScreenToTFAMethodScreen)other;
            return Intrinsics.areEqual(this.tfas, that.tfas);
         }
      }

      @NotNull
      @Override
      public String toString() {
         return CommonUtils.appendStringChar(CommonUtils.newBuilderString("ActionCredentialsScreenToTFAMethodScreen(tfas="), Arrays.toString(this.tfas), ')');
      }
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      /**
       * TFA methods screen
       */
      public final NavDirections toTfaMethodScreen(@NotNull TFA[] tfas) {
         Intrinsics.checkNotNullParameter(tfas, "tfas");
         return new CredentialsFragmentDirections.ActionCredentialsScreenToTFAMethodScreen(tfas);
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
      /**
       * Forgot Password screen
       */
      public final NavDirections toForgotPasswordFragment() {
         return new ActionOnlyNavDirections(R.id.action_credentialsScreen_to_forgotPasswordFragment);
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

package app.login.dispatcher;

import android.net.Uri;

import com.lornelix.core.model.user.Credentials;
import com.lornelix.core.model.user.TFA;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an action performed by the user.
 */
@Metadata(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0011\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0010\u0003\u0004\u0005\u0006\u0007\b\t\n\u000b\f\r\u000e\u000f\u0010\u0011\u0012B\u0007\b\u0004\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0010\u0013\u0014\u0015\u0016\u0017\u0018\u0019\u001a\u001b\u001c\u001d\u001e\u001f !\"\u00a8\u0006#", d2 = {"Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent;", "", "()V", "BiometricFailed", "BiometricUnlocked", "BiometricUserPrefsSet", "CredentialsSubmitted", "DeepLink", "ForgotPasswordPressed", "NewPasswordCancelled", "NewPasswordSubmitted", "None", "PasswordResetEmailSubmitted", "PasswordResetTokenCancelled", "PasswordResetTokenSubmitted", "ShakeToDemoPerformed", "TFACodeCancelled", "TFACodeSubmitted", "TFAMethodSelected", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$BiometricFailed;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$BiometricUnlocked;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$BiometricUserPrefsSet;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$CredentialsSubmitted;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$DeepLink;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$ForgotPasswordPressed;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$NewPasswordCancelled;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$NewPasswordSubmitted;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$None;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$PasswordResetEmailSubmitted;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$PasswordResetTokenCancelled;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$PasswordResetTokenSubmitted;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$ShakeToDemoPerformed;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$TFACodeCancelled;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$TFACodeSubmitted;", "Lcom/lornelix/core/ui/login/base_login_ui/dispatcher/UserActionEvent$TFAMethodSelected;", "core_WExampleRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public abstract class UserActionEvent {

    public static final class None extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public static final None INSTANCE = new None();

        public None() {
            super(null);
        }
    }

    public static final class ForgotPasswordPressed extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public static final ForgotPasswordPressed INSTANCE = new ForgotPasswordPressed();

        public ForgotPasswordPressed() {
            super(null);
        }
    }

    public static final class PasswordResetTokenCancelled extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public static final PasswordResetTokenCancelled INSTANCE = new PasswordResetTokenCancelled();

        public PasswordResetTokenCancelled() {
            super(null);
        }
    }

    public static final class NewPasswordCancelled extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public static final NewPasswordCancelled INSTANCE = new NewPasswordCancelled();

        public NewPasswordCancelled() {
            super(null);
        }
    }

    public static final class TFACodeCancelled extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public static final TFACodeCancelled INSTANCE = new TFACodeCancelled();

        public TFACodeCancelled() {
            super(null);
        }
    }

    public static final class BiometricUnlocked extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public static final BiometricUnlocked INSTANCE = new BiometricUnlocked();

        public BiometricUnlocked() {
            super(null);
        }
    }

    public static final class BiometricFailed extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public static final BiometricFailed INSTANCE = new BiometricFailed();

        public BiometricFailed() {
            super(null);
        }
    }

    public static final class BiometricUserPrefsSet extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public static final BiometricUserPrefsSet INSTANCE = new BiometricUserPrefsSet();

        public BiometricUserPrefsSet() {
            super(null);
        }
    }

    public static final class ShakeToDemoPerformed extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public static final ShakeToDemoPerformed INSTANCE = new ShakeToDemoPerformed();

        public ShakeToDemoPerformed() {
            super(null);
        }
    }

    public static final class CredentialsSubmitted extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public final Credentials credentials;

        public CredentialsSubmitted(@org.jetbrains.annotations.NotNull Credentials credentials) {
            super(null);
            Intrinsics.checkNotNullParameter(credentials, "credentials");
            this.credentials = credentials;
        }

        @org.jetbrains.annotations.NotNull
        public final Credentials getCredentials() {
            return this.credentials;
        }
    }

    public static final class DeepLink extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public final Uri deepLink;

        public DeepLink(@org.jetbrains.annotations.NotNull Uri deepLink) {
            super(null);
            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            this.deepLink = deepLink;
        }

        @org.jetbrains.annotations.NotNull
        public final Uri getDeepLink() {
            return this.deepLink;
        }
    }

    public static final class PasswordResetEmailSubmitted extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public final String email;

        public PasswordResetEmailSubmitted(@org.jetbrains.annotations.NotNull String email) {
            super(null);
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }

        @org.jetbrains.annotations.NotNull
        public final String getEmail() {
            return this.email;
        }
    }

    public static final class PasswordResetTokenSubmitted extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public final String token;

        public PasswordResetTokenSubmitted(@org.jetbrains.annotations.NotNull String token) {
            super(null);
            Intrinsics.checkNotNullParameter(token, "token");
            this.token = token;
        }

        @org.jetbrains.annotations.NotNull
        public final String getToken() {
            return this.token;
        }
    }

    public static final class TFAMethodSelected extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public final TFA tfaMethod;

        public TFAMethodSelected(@org.jetbrains.annotations.NotNull TFA tfaMethod) {
            super(null);
            Intrinsics.checkNotNullParameter(tfaMethod, "tfaMethod");
            this.tfaMethod = tfaMethod;
        }

        @org.jetbrains.annotations.NotNull
        public final TFA getTfaMethod() {
            return this.tfaMethod;
        }
    }

    public static final class TFACodeSubmitted extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public final TFA tfaCode;

        public TFACodeSubmitted(@org.jetbrains.annotations.NotNull TFA tfaCode) {
            super(null);
            Intrinsics.checkNotNullParameter(tfaCode, "tfaCode");
            this.tfaCode = tfaCode;
        }

        @org.jetbrains.annotations.NotNull
        public final TFA getTfaCode() {
            return this.tfaCode;
        }
    }

    public static final class NewPasswordSubmitted extends UserActionEvent {
        @org.jetbrains.annotations.NotNull
        public final String password;
        @org.jetbrains.annotations.NotNull
        public final String resetToken;

        public NewPasswordSubmitted(@org.jetbrains.annotations.NotNull String resetToken, @org.jetbrains.annotations.NotNull String password) {
            super(null);
            Intrinsics.checkNotNullParameter(resetToken, "resetToken");
            Intrinsics.checkNotNullParameter(password, "password");
            this.resetToken = resetToken;
            this.password = password;
        }

        @org.jetbrains.annotations.NotNull
        public final String getPassword() {
            return this.password;
        }

        @org.jetbrains.annotations.NotNull
        public final String getResetToken() {
            return this.resetToken;
        }
    }

    public UserActionEvent() {
    }

    public UserActionEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}

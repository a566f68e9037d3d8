/*
 * Describes which login screen should be shown, as a fixed set of subclasses published through
 * ScreenDispatcher. Screens without data are single shared INSTANCE objects. The TFA method list,
 * the chosen TFA method and the forgot-password email are carried by screens built fresh for each
 * navigation. No class here overrides equals, so two screens are equal only when they are the same
 * object. That holds for the INSTANCE singletons but not for the screens that carry data.
 */
package app.login.dispatcher;

import com.lornelix.core.model.user.TFA;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class CurrentScreen {
    public CurrentScreen() {
    }

    @NotNull
    public final String getScreenName() {
        // The name comes from the runtime subclass: SplashScreen.INSTANCE, for example, gives
        // "SplashScreen". Renaming a subclass changes this value.
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this::class.java.simpleName");
        return simpleName;
    }

    /**
     * Ignores the marker; subclasses pass null here and end up in the no-argument constructor.
     */
    public CurrentScreen(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ResetPasswordScreen extends CurrentScreen {
        @NotNull
        public static final CurrentScreen.ResetPasswordScreen INSTANCE = new CurrentScreen.ResetPasswordScreen();

        public ResetPasswordScreen() {
            super(null);
        }
    }

    public static final class ServerUnreachableScreen extends CurrentScreen {
        @NotNull
        public static final CurrentScreen.ServerUnreachableScreen INSTANCE = new CurrentScreen.ServerUnreachableScreen();

        public ServerUnreachableScreen() {
            super(null);
        }
    }

    public static final class CredentialsScreen extends CurrentScreen {
        @NotNull
        public static final CurrentScreen.CredentialsScreen INSTANCE = new CurrentScreen.CredentialsScreen();

        public CredentialsScreen() {
            super(null);
        }
    }

    public static final class TFAMethodScreen extends CurrentScreen {
        @NotNull
        public final TFA[] methods;

        public TFAMethodScreen(@NotNull TFA[] availableTFAMethods) {
            super(null);
            Intrinsics.checkNotNullParameter(availableTFAMethods, "availableTFAMethods");
            // Stores the array as given, without copying it, so getMethods hands back the caller's
            // own array.
            this.methods = availableTFAMethods;
        }

        @NotNull
        public final TFA[] getMethods() {
            return this.methods;
        }
    }

    public static final class TFACodeScreen extends CurrentScreen {
        @NotNull
        public final TFA selectedTfa;

        public TFACodeScreen(@NotNull TFA selectedTFA) {
            super(null);
            Intrinsics.checkNotNullParameter(selectedTFA, "selectedTFA");
            // Holds the method that LoginRouter.showTfaCode received, after the null check.
            this.selectedTfa = selectedTFA;
        }

        @NotNull
        public final TFA getSelectedTfa() {
            return this.selectedTfa;
        }
    }

    public static final class NoConnectionScreen extends CurrentScreen {
        @NotNull
        public static final CurrentScreen.NoConnectionScreen INSTANCE = new CurrentScreen.NoConnectionScreen();

        public NoConnectionScreen() {
            super(null);
        }
    }

    public static final class ForgotPasswordScreen extends CurrentScreen {
        @NotNull
        public final String email;

        public ForgotPasswordScreen(@NotNull String email) {
            super(null);
            Intrinsics.checkNotNullParameter(email, "email");
            // Holds the email that LoginRouter.showForgotPassword received, after the null check.
            this.email = email;
        }

        @NotNull
        public final String getEmail() {
            return this.email;
        }
    }

    public static final class PasswordResetTokenScreen extends CurrentScreen {
        @NotNull
        public static final CurrentScreen.PasswordResetTokenScreen INSTANCE = new CurrentScreen.PasswordResetTokenScreen();

        public PasswordResetTokenScreen() {
            super(null);
        }
    }

    public static final class SplashScreen extends CurrentScreen {
        @NotNull
        public static final CurrentScreen.SplashScreen INSTANCE = new CurrentScreen.SplashScreen();

        public SplashScreen() {
            super(null);
        }
    }

    public static final class WelcomeScreen extends CurrentScreen {
        @NotNull
        public static final CurrentScreen.WelcomeScreen INSTANCE = new CurrentScreen.WelcomeScreen();

        public WelcomeScreen() {
            super(null);
        }
    }
}

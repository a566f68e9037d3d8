package app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lornelix.mobotix.android.R;

/**
 * The global actions of the login nav graph (res/xml/login_nav_graph.xml), shared by the
 * Directions classes of its screens.
 */
public final class AppActions {
    public static final Companion Companion = new Companion();

    private AppActions() {
    }

    /** Global actions of the sign-in screens. */
    public static final class LoginActions {
        private LoginActions() {
        }

        /** To the start of the graph (the splash screen). */
        @NonNull
        public static NavDirections toHome() {
            return new ActionOnlyNavDirections(R.id.action_global_home);
        }

        /** To the welcome screen, which is the splash screen of this app. */
        @NonNull
        public static NavDirections toWelcome() {
            return new ActionOnlyNavDirections(R.id.action_global_welcome);
        }

        /** To the credentials screen, with the e-mail to prefill and the errors to show. */
        @NonNull
        public static NavDirections toLogin(@Nullable String email, @Nullable String errors) {
            return new ToLogin(email, errors);
        }
    }

    /** Global actions of the start screen. */
    public static final class Companion {
        Companion() {
        }

        @NonNull
        public NavDirections toSignUp() {
            return new ActionOnlyNavDirections(R.id.action_global_signUp);
        }

        @NonNull
        public NavDirections toLoginOptions() {
            return new ActionOnlyNavDirections(R.id.action_global_loginOptions);
        }

        @NonNull
        public NavDirections toLoginWith(@NonNull String countryCode, @NonNull String number) {
            return new ToLoginWith(countryCode, number);
        }
    }

    static final class ToLogin implements NavDirections {
        private final String email;
        private final String errors;

        ToLogin(String email, String errors) {
            this.email = email;
            this.errors = errors;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_login;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("email", email);
            result.putString("errors", errors);
            return result;
        }
    }

    static final class ToLoginWith implements NavDirections {
        private final String countryCode;
        private final String number;

        ToLoginWith(String countryCode, String number) {
            this.countryCode = countryCode;
            this.number = number;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_loginWith;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("countryCode", countryCode);
            result.putString("number", number);
            return result;
        }
    }
}

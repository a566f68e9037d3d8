/*
 * Builds the NavDirections for the navigation actions that leave the splash screen. toCredentials
 * is the only one that builds its own ActionOnlyNavDirections from a splash-specific action id;
 * the other three pass through to the shared AppActions.Companion.
 */
package app.login.welcome;

import com.lornelix.mobotix.android.R;

import app.AppActions;

import androidx.navigation.NavDirections;

/**
 * A class to provide type safe navigation directions
 * In [SplashFragment]
 */
public final class SplashFragmentDirections {
    /**
     * Every direction method lives on this static Companion, so callers write
     * SplashFragmentDirections.Companion.toCredentials() and so on.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {}

        public final NavDirections toSignUp() {
            return AppActions.Companion.toSignUp();
        }

        /**
         * [SplashFragment] -> [CredentialsScreen]
         */
        public final NavDirections toCredentials() {
            return new androidx.navigation.ActionOnlyNavDirections(R.id.action_splashScreen_to_credentialsScreen);
        }

        public final NavDirections toLoginOptions() {
            return AppActions.Companion.toLoginOptions();
        }

        /**
         * Country code and number go to AppActions unchanged, with no checks here.
         */
        public final NavDirections toLoginWith(String countryCode, String number) {
            return AppActions.Companion.toLoginWith(countryCode, number);
        }
    }
}

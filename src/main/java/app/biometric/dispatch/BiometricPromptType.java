/*
 * Values of this type are what BiometricPromptDispatcher publishes; the two nested kinds stand for
 * the authentication prompt and the preference dialog, told apart by their type.
 */
package app.biometric.dispatch;

public abstract class BiometricPromptType {

    public BiometricPromptType() {
    }

    public static final class BiometricAuthPrompt extends BiometricPromptType {

        /**
         * A shared value that callers can emit each time.
         */
        public static final BiometricAuthPrompt INSTANCE = new BiometricAuthPrompt();

        public BiometricAuthPrompt() {
            super();
        }
    }

    public static final class BiometricUserPrefsPrompt extends BiometricPromptType {

        public static final BiometricUserPrefsPrompt INSTANCE = new BiometricUserPrefsPrompt();

        public BiometricUserPrefsPrompt() {
            super();
        }
    }
}

package app.biometric.auth;

/**
 * Events relating to a user's interaction with the `BiometricPrompt` may be handled.
 */
public interface BiometricAuthenticationCallback {

    void onSuccess();

    void onFailure();
}

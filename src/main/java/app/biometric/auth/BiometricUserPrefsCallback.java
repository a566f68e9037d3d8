package app.biometric.auth;

/**
 * Notified once the user's preference for biometric authentication has been stored.
 */
public interface BiometricUserPrefsCallback {

    void onConfirmed();
}

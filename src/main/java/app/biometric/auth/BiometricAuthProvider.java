package app.biometric.auth;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.lornelix.mobotix.android.R;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Responsible for providing biometric authentication service.
 */
public final class BiometricAuthProvider {

    public static final String TAG = "BiometricAuthProvider";

    public static final String USER_PREFS_NAME = "com.lornelix.USER_PREFS";
    public static final String PREF_BIOMETRIC_AUTH_ENABLED_KEY = "BIOMETRIC_AUTH_ENABLED";

    // Set once the user has authenticated successfully with biometrics in this session
    public static boolean unlockedForSession;
    public static BiometricManager biometricManager;
    public static SharedPreferences prefs;

    public static Executor mainThreadExecutor;

    public static final BiometricAuthProvider INSTANCE = new BiometricAuthProvider();

    /**
     * @return true if the user has already answered the biometric preference question
     */
    public final boolean getUserPrefsSet() {
        SharedPreferences prefs = BiometricAuthProvider.prefs;
        if (prefs == null) {
            throw new IllegalStateException("BiometricAuthProvider::init() was not called");
        }
        return prefs.contains(PREF_BIOMETRIC_AUTH_ENABLED_KEY);
    }

    // No-op
    private void setUserPrefsSet(boolean unused) {
    }

    /**
     * Defines application user prefs for biometric authentication
     * @return true if the user enabled biometric authentication in the app preferences,
     * false otherwise
     */
    public final boolean getEnabledForUser() {
        SharedPreferences prefs = BiometricAuthProvider.prefs;
        if (prefs == null) {
            throw new IllegalStateException("BiometricAuthProvider::init() was not called");
        }
        return prefs.getBoolean(PREF_BIOMETRIC_AUTH_ENABLED_KEY, false);
    }

    private void setEnabledForUser(boolean value) {
        SharedPreferences prefs = BiometricAuthProvider.prefs;
        if (prefs == null) {
            throw new IllegalStateException("BiometricAuthProvider::init() was not called");
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_BIOMETRIC_AUTH_ENABLED_KEY, value);
        editor.apply();
    }

    public final boolean getUnlockedForSession() {
        return unlockedForSession;
    }

    public final void setUnlockedForSession(boolean value) {
        unlockedForSession = value;
    }

    /**
     * The answer to a question: `Are the device's capabilities sufficient for biometric authentication?`
     * @return Returns true if device has biometric capabilities
     * false otherwise
     */
    private boolean isBiometricAvailable() {
        BiometricManager manager = biometricManager;
        Integer canAuthenticate = manager != null ? manager.canAuthenticate() : null;
        if (canAuthenticate != null && canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
            Log.d(TAG, "isBiometricAvailable()()::App can authenticate using biometrics");
            return true;
        }
        final boolean available;
        if (canAuthenticate != null && canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            Log.w(TAG, "isBiometricAvailable()::No biometric features available on this device");
            available = false;
        } else if (canAuthenticate != null && canAuthenticate == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
            Log.w(TAG, "isBiometricAvailable()::Biometric features are currently unavailable");
            available = false;
        } else if (canAuthenticate != null && canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            Log.w(TAG, "isBiometricAvailable()::The user hasn't associated any biometric credentials with their account");
            available = false;
        } else {
            Log.e(TAG, "isBiometricAvailable()::Unknown BiometricError");
            available = false;
        }
        return available;
    }

    /**
     * Init `BiometricAuthProvider` with an instance of {@link Context}
     */
    public final void init(Context context) {
        biometricManager = BiometricManager.from(context);
        prefs = context.getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Display the {@link BiometricPrompt} system dialog.
     * If the device has no usable biometrics, the callback is notified of success right away.
     *
     * @param activity - {@link FragmentActivity}
     * @param callback -  an instance of {@link BiometricAuthenticationCallback}
     */
    public final void displayBiometricPrompt(
            FragmentActivity activity,
            String appName,
            BiometricAuthenticationCallback callback
    ) {
        if (!isBiometricAvailable()) {
            callback.onSuccess();
            return;
        }

        mainThreadExecutor = new MainThreadExecutor(activity);
        BiometricPrompt.PromptInfo promptInfo =
                new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(activity.getString(R.string.FingerprintAuthentication))
                        .setDescription(activity.getString(R.string.WouldYouLikeToAuthenticateUsingFingerprint))
                        .setConfirmationRequired(false)
                        .setDeviceCredentialAllowed(true)
                        .build();

        BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Log.e(TAG, "onAuthenticationError()::" + errorCode + " - " + errString);
                callback.onFailure();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Log.d(TAG, "onAuthenticationSucceeded()::");
                INSTANCE.setUnlockedForSession(true);
                callback.onSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Log.e(TAG, "onAuthenticationFailed()::");
            }
        };
        new BiometricPrompt(activity, mainThreadExecutor, authenticationCallback).authenticate(promptInfo);
    }

    /**
     * Display a confirmation dialog asking whether the user wants to use biometric
     * authentication. Tapping one of the buttons stores the answer in the user prefs,
     * which is later returned by {@link #getEnabledForUser()}.
     *
     * If the device has no usable biometrics, the preference is stored as disabled
     * without showing the dialog.
     */
    public final void displayBiometricUserPrefsDialog(Activity activity, BiometricUserPrefsCallback callback) {
        if (!isBiometricAvailable()) {
            setEnabledForUser(false);
            callback.onConfirmed();
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.Authentication)
                .setMessage(R.string.WouldYouLikeToAuthenticateUsingFingerprint)
                .setPositiveButton(R.string.YesAwesome, (DialogInterface dialog, int which) -> {
                    INSTANCE.setEnabledForUser(true);
                    dialog.dismiss();
                    callback.onConfirmed();
                })
                .setNegativeButton(R.string.NoThanks, (DialogInterface dialog, int which) -> {
                    INSTANCE.setEnabledForUser(false);
                    dialog.dismiss();
                    callback.onConfirmed();
                })
                .setCancelable(false)
                .show();
    }

    // Thin wrapper for Handler
    public static final class MainThreadExecutor implements Executor {

        public final Handler handler;

        public MainThreadExecutor(FragmentActivity activity) {
            handler = new Handler(activity.getMainLooper());
        }

        public final Handler getHandler() {
            return handler;
        }

        @Override
        public void execute(Runnable command) {
            if (!handler.post(command)) {
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        }
    }
}

package com.lornelix.core.ui.login.core_authentication

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.biometric.auth.BiometricAuthProvider
import app.biometric.auth.BiometricAuthenticationCallback
import app.biometric.auth.BiometricUserPrefsCallback

/**
 * An activity that can ask for the user's biometric unlock and for the user's biometric
 * preference (both through BiometricAuthProvider, which must have been initialised).
 */
abstract class BiometricPromptActivity : AppCompatActivity() {

    /** Shows the system biometric prompt; the callback gets the outcome. */
    fun requestBiometricAuth(title: String, callback: BiometricAuthenticationCallback) {
        BiometricAuthProvider.INSTANCE.displayBiometricPrompt(this, title, callback)
    }

    /** Asks whether to use biometrics from now on and stores the answer. */
    fun requestBiometricUserPrefs(callback: BiometricUserPrefsCallback) {
        BiometricAuthProvider.INSTANCE.displayBiometricUserPrefsDialog(this, callback)
    }

    /** Forgets the views found by [findCachedViewById]. */
    open fun clearViewCache() {
    }

    /** A view of the activity by id, or null. */
    open fun findCachedViewById(id: Int): View? = findViewById(id)
}

package com.lornelix.core.data_manager

import com.lornelix.core.model.user.User

/**
 * Holds the signed-in session in memory for the whole app.
 */
class SessionManager {

    companion object {
        /** The signed-in user, or null while nobody is signed in. */
        var currentUser: User? = null

        private var wifiOnlyEnabled = false
        private var autoLockEnabled = false

        /** Whether video may stream only over Wi-Fi (profile device settings). */
        @JvmStatic fun isWifiOnlyEnabled(): Boolean = wifiOnlyEnabled
        @JvmStatic fun setWifiOnlyEnabled(enabled: Boolean) { wifiOnlyEnabled = enabled }

        /** Whether the app locks itself when left (profile device settings). */
        @JvmStatic fun isAutoLockEnabled(): Boolean = autoLockEnabled
        @JvmStatic fun setAutoLockEnabled(enabled: Boolean) { autoLockEnabled = enabled }
    }
}

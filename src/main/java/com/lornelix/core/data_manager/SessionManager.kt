package com.lornelix.core.data_manager

import com.lornelix.core.model.account.AccountResponse
import com.lornelix.core.model.user.User

/**
 * Holds the signed-in session in memory for the whole app.
 */
class SessionManager {

    companion object {
        /** The signed-in user, or null while nobody is signed in. */
        var currentUser: User? = null

        @JvmStatic fun getUser(): User? = currentUser
        @JvmStatic fun setUser(user: User?) { currentUser = user }

        private var fcmToken: String? = null
        private var accountResponse: AccountResponse? = null

        /** The active account (GET /g/account), or null before it is loaded. */
        @JvmStatic fun getAccount(): AccountResponse? = accountResponse
        @JvmStatic fun updateAccount(account: AccountResponse) { accountResponse = account }

        /** The push token last registered with the server (PUT /g/push_token), or null. */
        @JvmStatic fun getFcmToken(): String? = fcmToken
        @JvmStatic fun setFcmToken(token: String?) { fcmToken = token }

        /** The id of the signed-in session, or null when signed out. */
        var sessionId: String? = null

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

package com.lornelix.core.data_manager

import com.lornelix.core.model.Cookies
import com.lornelix.core.model.account.AccountResponse
import com.lornelix.core.model.user.User

/**
 * Holds the signed-in session in memory for the whole app: user, account, cookies, push token
 * and master mode. Cleared on logout (UserDataManager.clearUserData).
 */
class SessionManager {

    companion object {
        /** The signed-in user, or null while nobody is signed in. */
        var currentUser: User? = null

        private var cookies: Cookies? = null
        private var fcmToken: String? = null
        private var accountResponse: AccountResponse? = null
        private var masterMode = false
        private var loggedIn = false
        private var demoUser = false

        @JvmStatic fun getCookies(): Cookies? = cookies
        @JvmStatic fun setCookies(cookies: Cookies?) { this.cookies = cookies }

        /** The push token last registered with the server (PUT /g/push_token), or null. */
        @JvmStatic fun getFcmToken(): String? = fcmToken
        @JvmStatic fun setFcmToken(token: String?) { fcmToken = token }

        /** The signed-in user (the same as [currentUser]). */
        @JvmStatic val user: User? get() = currentUser
        @JvmStatic fun setUser(user: User?) { currentUser = user }
        @JvmStatic fun getSessionUser(): User? = currentUser
        @JvmStatic fun updateSessionUser(user: User) { currentUser = user }

        /** The active account (GET /g/account), or null before it is loaded. */
        @JvmStatic fun getAccountResponse(): AccountResponse? = accountResponse
        @JvmStatic fun getAccount(): AccountResponse? = accountResponse
        @JvmStatic fun updateAccount(account: AccountResponse) { accountResponse = account }

        /** The accounts of the session: the active one once loaded, else null. */
        @JvmStatic fun getAccounts(): List<AccountResponse>? = accountResponse?.let { listOf(it) }

        /** Whether the signed-in user works in their master (reseller) account. */
        @JvmStatic fun setMasterMode(enabled: Boolean) { masterMode = enabled }
        /** A user who was in master mode is switched back to the master account on the next login. */
        @JvmStatic fun shouldSwitchToMaster(): Boolean = masterMode

        @JvmStatic fun setLoggedIn(loggedIn: Boolean) { this.loggedIn = loggedIn }
        @JvmStatic fun isLoggedIn(): Boolean = loggedIn

        /**
         * Whether in-app billing (the app store's service) is available. That service cannot run
         * here, so its stand-in answers no.
         */
        @JvmStatic fun isBillingAvailable(): Boolean = false

        // Whether the history browser's live, historical and timeline tutorials were shown;
        // false makes them show again.
        private var liveTutorialShown = false
        private var historicalTutorialShown = false
        private var timelineTutorialShown = false
        @JvmStatic fun setLiveTutorialShown(shown: Boolean) { liveTutorialShown = shown }
        @JvmStatic fun setHistoricalTutorialShown(shown: Boolean) { historicalTutorialShown = shown }
        @JvmStatic fun setTimelineTutorialShown(shown: Boolean) { timelineTutorialShown = shown }

        /** Whether the session was opened with the demo credentials. */
        @JvmStatic fun isDemoUser(): Boolean = demoUser
        @JvmStatic fun setDemoUser(demo: Boolean) { demoUser = demo }

        /** Forgets the whole session. */
        @JvmStatic fun clear() {
            currentUser = null
            cookies = null
            fcmToken = null
            accountResponse = null
            masterMode = false
            loggedIn = false
            demoUser = false
            sessionId = null
        }

        private var lastLayoutId: String = ""
        private var lastTag: String = ""

        /** The layout last shown on the layouts screen ("" for none); it is shown again next time. */
        @JvmStatic fun getLastLayoutId(): String = lastLayoutId
        @JvmStatic fun setLastLayoutId(layoutId: String) { lastLayoutId = layoutId }

        /** The tag last shown on the tags screen ("" for none); it is shown again next time. */
        @JvmStatic fun getLastTag(): String = lastTag
        @JvmStatic fun setLastTag(tag: String) { lastTag = tag }

        /** Whether the session may open the local bridge configurator; off until the session turns it on. */
        var bridgeConfiguratorEnabled: Boolean = false

        fun isBridgeConfiguratorEnabled(): Boolean = bridgeConfiguratorEnabled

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

        /**
         * What the signed-in user may do in the active account: the account's feature flags
         * (account_permissions) and the user's own permissions, read at the time of the call.
         */
        @JvmStatic fun getPermissions(): app.util2.AccessFlags = app.util2.AccessFlags(
            accountResponse?.accountPermissions?.joinToString(","),
            currentUser?.permissions?.joinToString(",")
        )
    }
}

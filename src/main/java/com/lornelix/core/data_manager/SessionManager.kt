package com.lornelix.core.data_manager

import com.lornelix.core.model.user.User

/**
 * Holds the signed-in session in memory for the whole app.
 */
class SessionManager {

    companion object {
        /** The signed-in user, or null while nobody is signed in. */
        var currentUser: User? = null

        /** Whether the session may open the local bridge configurator; off until the session turns it on. */
        var bridgeConfiguratorEnabled: Boolean = false

        fun isBridgeConfiguratorEnabled(): Boolean = bridgeConfiguratorEnabled
    }
}

package com.lornelix.core.data_manager

import com.lornelix.core.model.user.User

/**
 * Holds the signed-in session in memory for the whole app.
 */
class SessionManager {

    companion object {
        /** The signed-in user, or null while nobody is signed in. */
        var currentUser: User? = null

        /** The signed-in user (the same as [currentUser]). */
        val user: User?
            get() = currentUser
    }
}

package com.lornelix.core.data_manager

/**
 * The account the app is signed in with, as the push service sees it.
 */
object AccountHandler {

    /** The signed-in account; its e-mail is null while nobody is signed in. */
    class Account(val email: String?)

    @JvmStatic
    fun getAccount(): Account = Account(SessionManager.user?.email)

    @JvmStatic
    fun getInstance(): AccountHandler = this

    /** At logout: forgets the stored sign-in (so the next start does not log in again) and the session. */
    fun removeAccount() {
        app.data.user.UserDataManager().clearUserData().subscribe()
    }
}

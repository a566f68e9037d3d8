package com.lornelix.core.data_manager

/**
 * The login account kept on the device while a user is signed in.
 */
object AccountHandler {

    /** The stored login account; email is null when none is stored. */
    class Account(var email: String? = null)

    private var account = Account()

    @JvmStatic
    fun getInstance(): AccountHandler = this

    @JvmStatic
    fun getAccount(): Account = account

    /** Forgets the stored login account (at logout). */
    fun removeAccount() {
        account = Account()
    }
}

package app.user.repository

import com.lornelix.core.model.account.AccountResponse
import com.lornelix.core.model.user.Credentials
import com.lornelix.core.model.user.TFA
import com.lornelix.core.model.user.User

import app.data.user.UserDataManager
import app.login.api.LoginRepository
import app.util2.ApiComponentProvider

import j.c.i0
import j.c.q_2

/**
 * Authentication, two-factor and account calls go through userApiClient. Stored user data and
 * credentials go through userDataManager.
 */
class UserRepositoryImpl(
    private val userApiClient: LoginRepository,
    private val userDataManager: UserDataManager
) : AccountService {

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var userId: String

    /**
     * Each read calls loadCredentials again, so the value is not cached here.
     */
    override val storedCredentials: q_2<Credentials>
        get() = userDataManager.loadCredentials()

    override fun fetchTfaMethods(credentials: Credentials): i0<Array<TFA>> {
        return userApiClient.authenticate(credentials).i {
            // Demo account credentials are never stored
            if (!credentials.isDemoAccount) {
                // Saving happens inside the block given to the authenticate result, not before the
                // call is made.
                userDataManager.saveCredentials(credentials.email, credentials.password)
            }
            // A null tfas map gives an empty array, not an error. Each TFA gets its map key, that
            // key's value and an empty third field.
            val tfaMethods = it.tfas
            val tfaList = ArrayList<TFA>()
            if (tfaMethods != null) {
                tfaMethods.keys.forEach { key ->
                    tfaList.add(TFA(key, tfaMethods.getValue(key),""))
                }
            }
            tfaList.toTypedArray()
        }
    }

    override fun selectTfaMethod(selectedTfaMethod: TFA): j.c.a {
        return userApiClient.selectTfaMethod(selectedTfaMethod)
    }

    /**
     * A null tfaMethod is passed on to authorize unchanged.
     */
    override fun verifyTfa(tfaMethod: TFA?): i0<User> {
        return userApiClient.authorize(tfaMethod).i {
            // The API host depends on the user's brand
            ApiComponentProvider.instance().updateBrandSubdomain(it.brandSubdomain);
            updateUser(it)
            it
        }
    }

    override fun loginWithToken(userId: String): i0<User> {
        return userApiClient.getUser(userId)
    }

    override fun fetchAccount(accountId: String): i0<AccountResponse> {
        return userApiClient.getAccount(accountId)
    }

    override fun unregisterFcmToken(fcmToken: String?): j.c.a {
        return userApiClient.unregisterFcmToken(fcmToken)
    }

    override fun updateUser(user: User): j.c.a {
        return userDataManager.saveUser(user)
    }

    override fun logout(): j.c.a {
        return userDataManager.clearUserData()
    }

    override fun requestPasswordReset(email: String): j.c.a {
        return userApiClient.requestPasswordReset(email)
    }

    override fun resetPassword(resetToken: String, newPassword: String): i0<User> {
        return userApiClient.resetPassword(resetToken,newPassword)
    }

    /**
     * This overload takes only the token; the other overload also sends the new password and
     * returns a User.
     */
    override fun resetPassword(resetToken: String): j.c.a {
        return userApiClient.resetPassword(resetToken)
    }
}

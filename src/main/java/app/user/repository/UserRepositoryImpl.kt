/*
 * Implements AccountService by passing network calls to LoginRepository and local storage to
 * UserDataManager. Sign-in runs in two steps: fetchTfaMethods logs in, stores non-demo credentials
 * and lists the offered methods. verifyTfa then fetches the user, points the API client at the
 * user's brand subdomain and saves the user before emitting it. login chains both steps with no
 * method, for accounts without two-factor authentication. The session token is kept on the login
 * repository and is read and written through getSessionToken and saveSessionToken.
 */
package app.user.repository

import com.lornelix.core.model.account.AccountResponse
import com.lornelix.core.model.user.Credentials
import com.lornelix.core.model.user.TFA
import com.lornelix.core.model.user.User

import app.data.user.UserDataManager
import app.login.api.LoginRepository
import app.notifications.NotificationsClient
import app.util2.ServiceLocator

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class UserRepositoryImpl(
    private val userApiClient: LoginRepository,
    private val userDataManager: UserDataManager
) : AccountService {

    lateinit var userId: String

    override fun getStoredCredentials(): Maybe<Credentials> = userDataManager.loadCredentials()

    override fun fetchTfaMethods(credentials: Credentials): Single<Array<TFA>> {
        // Credentials are saved inside map, which runs only when the login emits a result, so a
        // failed login stores nothing.
        return userApiClient.login(credentials).map {
            // Demo account credentials are never stored
            if (!credentials.isDemoAccount) {
                userDataManager.saveCredentials(credentials.email, credentials.password)
            }
            val tfaMethods = it.tfas
            val tfaList = ArrayList<TFA>()
            // A null tfas map gives an empty array rather than an error. Each map entry becomes
            // one TFA built from its key and its value.
            if (tfaMethods != null) {
                tfaMethods.keys.forEach { key ->
                    tfaList.add(TFA(key, tfaMethods.getValue(key),""))
                }
            }
            tfaList.toTypedArray()
        }
    }

    override fun selectTfaMethod(selectedTfaMethod: TFA): Completable {
        return userApiClient.requestTfaCode(selectedTfaMethod)
    }

    override fun verifyTfa(tfaMethod: TFA?): Single<User> {
        // The subdomain is switched before the user is saved, so calls made after the Single emits
        // go to the brand's host. If saving fails, the Single errors but the subdomain stays
        // switched.
        return userApiClient.fetchUser(tfaMethod).flatMap {
            // The API host depends on the user's brand
            ServiceLocator.apiComponentProvider.updateBrandSubdomain(it.brandSubdomain);
            updateUser(it).toSingleDefault(it)
        }
    }

    override fun loginWithToken(userId: String): Single<User> {
        return userApiClient.getUser(userId)
    }

    override fun fetchAccount(accountId: String): Single<AccountResponse> {
        return userApiClient.getAccount(accountId)
    }

    override fun unregisterFcmToken(fcmToken: String?): Completable {
        // A null token completes at once, with no network call.
        if (fcmToken == null) return Completable.complete()
        // A new NotificationsClient is built from the current API client on every call.
        return NotificationsClient(ServiceLocator.apiComponentProvider.apiClient()).unregisterFcmToken(fcmToken)
    }

    override fun updateUser(user: User): Completable {
        return userDataManager.saveUser(user)
    }

    override fun logout(): Completable {
        return userDataManager.clearUserData()
    }

    override fun requestPasswordReset(email: String): Completable {
        return userApiClient.requestPasswordReset(email)
    }

    override fun resetPassword(resetToken: String, newPassword: String): Single<User> {
        return userApiClient.resetPassword(resetToken,newPassword)
    }

    /**
     * This overload only checks the token (POST /g/aaa/check_pw_reset_token); the other overload also sends the new password and
     * returns a User.
     */
    override fun resetPassword(resetToken: String): Completable {
        return userApiClient.checkResetToken(resetToken)
    }

    override fun getSessionToken(): String = userApiClient.authToken

    override fun saveSessionToken(token: String) {
        userApiClient.authToken = token
    }

    /** Signs in with e-mail and password, for accounts without two-factor authentication. */
    override fun login(email: String, password: String): Single<User> =
        fetchTfaMethods(Credentials(email, password, false)).flatMap { verifyTfa(null) }

    /**
     * A null accountId is passed to switchAccount unchanged.
     */
    override fun switchToMaster(accountId: String?): Completable = userApiClient.switchAccount(accountId)
}

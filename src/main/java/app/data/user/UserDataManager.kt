package app.data.user

import android.content.SharedPreferences
import app.biometric.auth.BiometricAuthProvider
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.user.Credentials
import com.lornelix.core.model.user.User
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Stores what survives the app: the sign-in credentials used for auto-login, in the user
 * preferences file ("com.lornelix.USER_PREFS", opened by BiometricAuthProvider.init), and the
 * signed-in user in SessionManager.
 */
class UserDataManager {

    private val prefs: SharedPreferences?
        get() = BiometricAuthProvider.prefs

    fun saveCredentials(email: String, password: String) {
        prefs?.edit()?.putString(KEY_EMAIL, email)?.putString(KEY_PASSWORD, password)?.apply()
    }

    /** The stored credentials, or an empty Maybe when none are stored. */
    fun loadCredentials(): Maybe<Credentials> = Maybe.fromCallable {
        val p = prefs
        val email = p?.getString(KEY_EMAIL, null)
        val password = p?.getString(KEY_PASSWORD, null)
        if (email != null && password != null) Credentials(email, password, false) else null
    }

    fun saveUser(user: User): Completable = Completable.fromAction {
        SessionManager.updateSessionUser(user)
    }

    /** Forgets the stored credentials and the session. */
    fun clearUserData(): Completable = Completable.fromAction {
        prefs?.edit()?.remove(KEY_EMAIL)?.remove(KEY_PASSWORD)?.apply()
        SessionManager.clear()
    }

    companion object {
        const val KEY_EMAIL = "USER_EMAIL"
        const val KEY_PASSWORD = "USER_PASSWORD"
    }
}

/*
 * Drives the login screen by turning user actions from the login navigator into flows for
 * stored-credential auto-login, credential and two-factor sign-in, password reset and demo login.
 * Each flow calls the account service through Rx chains and stores the resulting user in
 * SessionManager. It then waits on biometric prompts and loads the active account before
 * navigating to the reseller dashboard or the layouts screen. Every subscription, including the
 * user-action stream and the Firebase coordinator's work, lives in one CompositeDisposable that
 * completeLogin clears once navigation starts. Errors from the interactive flows are turned into
 * VMSError reports by onThrowable.
 */
package com.lornelix.core.ui.login.coordinator

import android.net.Uri
import android.util.Log
import app.navigation.event.LayoutsTagsNavigationEvent
import app.navigation.event.ResellerDashboardNavigationEvent
import app.navigation.event.RootNavigationEvent
import app.navigation2.NavigatorKt.navigateFrom
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.VMSError
import com.lornelix.core.model.VMSErrorCode
import com.lornelix.core.model.account.AccountResponse
import com.lornelix.core.model.user.Credentials
import com.lornelix.core.model.user.TFA
import com.lornelix.core.model.user.User
import app.network.AuthRefreshInterceptor
import app.login.navigation.LoginNavigator
import app.user.repository.AccountService
import app.user.repository.FirebaseCoordinator
import app.login.dispatcher.UserActionEvent
import app.biometric.auth.BiometricAuthProvider
import app.biometric.dispatch.BiometricPromptDispatcher
import app.biometric.dispatch.BiometricPromptType
import com.lornelix.core.ui.login.screen.RootActivity
import com.lornelix.core.util.FirebaseEventsUtil
import com.lornelix.core.widget.ResponderWidget
import com.lornelix.mobotix.android.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.reactivex.Maybe
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Takes the hosting activity for strings and finishing, the account service for every network
 * call, and the login navigator both as the source of user actions and as the target for screen
 * changes.
 */
class LoginCoordinator(
    private val activity: RootActivity,
    private val userDataCoordinator: AccountService,
    private val loginUI: LoginNavigator
) {

    /**
     * Single container for every subscription made here; because FirebaseCoordinator is given the
     * same container, clearing it in completeLogin also drops that coordinator's work.
     */
    private val compositeDisposable = CompositeDisposable()
    private val firebaseCoordinator = FirebaseCoordinator(compositeDisposable)

    /**
     * Subscribing at construction means user actions are handled from the moment the coordinator
     * exists until completeLogin clears the container, after which further actions are no longer
     * received.
     */
    init {
        compositeDisposable.add(
            loginUI.userActions().subscribe { handleLoginEvent(it) }
        )
    }


    /**
     * Maps each user action to a flow step; the steps start Rx work whose results arrive in the
     * on-prefixed callbacks below rather than being returned here.
     */
    private fun handleLoginEvent(event: UserActionEvent) {
        when (event) {
            is UserActionEvent.BiometricFailed -> {
                start()
            }
            is UserActionEvent.DeepLink -> {
                start(event.deepLink)
            }
            is UserActionEvent.ShakeToDemoPerformed -> {
                FirebaseEventsUtil.logEvent(FirebaseEventsUtil.EventType.SHAKE_TO_DEMO)
                // Demo login reuses the normal credential path with credentials read from string
                // resources, so it also goes through the two-factor lookup and the biometric
                // preference step.
                val email = activity.getString(R.string.demo_user)
                val password = activity.getString(R.string.demo_pass)
                val credentials = Credentials(email, password, true)
                authenticate(credentials)
            }
            is UserActionEvent.CredentialsSubmitted -> {
                authenticate(event.credentials)
            }
            is UserActionEvent.TFAMethodSelected -> {
                requestTFACode(event.tfaMethod)
            }
            is UserActionEvent.TFACodeSubmitted -> {
                authorize(event.tfaCode)
            }
            is UserActionEvent.BiometricUnlocked -> {
                navigateToResetPassword()
            }
            is UserActionEvent.PasswordResetEmailSubmitted -> {
                requestResetToken(event.email)
            }
            is UserActionEvent.PasswordResetTokenSubmitted -> {
                checkResetToken(event.token)
            }
            is UserActionEvent.NewPasswordSubmitted -> {
                resetPassword(event.resetToken, event.password)
            }
            is UserActionEvent.ForgotPasswordPressed -> {
                afterLogin()
            }
            is UserActionEvent.BiometricUserPrefsSet -> {
                logout()
            }
            is UserActionEvent.TFACodeCancelled -> {
                afterLogin()
            }
        }
    }

    /**
     * Shows the splash first so the screen is covered while stored credentials are tried.
     */
    private fun start(deepLink: Uri? = null) {
        loginUI.showSplash()
        autoLogin(deepLink)
    }

    /**
     * Final step of a successful login: picks the destination from the stored session user, then
     * finishes the activity. The layouts path needs a session user with a non-null
     * activeAccountId, which afterLogin checks before getting here. Example: isMaster = 1 turns
     * master mode on and opens the reseller dashboard; isMaster = 0 or null turns it off and opens
     * layouts for activeAccountId, passing the deep link along.
     */
    private fun completeLogin(uri: Uri?) {
        val sessionUser = SessionManager.getSessionUser()

        // A master user goes to the reseller dashboard; any other user to the layouts, with the deep link
        sessionUser?.isMaster?.let { isMaster ->
            if (isMaster > 0) {
                SessionManager.setMasterMode(true)
                val publishSubject = ResellerDashboardNavigationEvent.Enter()
                navigateFrom(publishSubject, null)
            } else {
                SessionManager.setMasterMode(false)
                navigateFrom(
                    LayoutsTagsNavigationEvent.Enter(
                        SessionManager.getSessionUser()!!.activeAccountId!!,
                        "layouts", "8.1.4", uri
                    ), null
                )
            }
        } ?: run {
            SessionManager.setMasterMode(false)
            navigateFrom(
                LayoutsTagsNavigationEvent.Enter(
                    SessionManager.getSessionUser()!!.activeAccountId!!,
                    "layouts", "8.1.4", uri
                ), null
            )
        }

        ResponderWidget.update(activity.applicationContext)

        // Finishing the activity and then clearing the container stops this coordinator's
        // subscriptions, including the user-action stream; clear, unlike dispose, leaves the
        // container usable.
        activity.finish()
        compositeDisposable.clear()

        // Reset the last time of token's refresh
        AuthRefreshInterceptor.INSTANCE.setLastRefreshMillis(System.currentTimeMillis())
    }

    /**
     * Tries to log in silently with stored credentials. Success goes to onSessionUserLoaded, an
     * error to onAutoLoginError, and an empty result (no stored credentials) to
     * onAutoLoginUnavailable; the last two both fall back to the credentials form. Network work
     * runs on the io scheduler and results are observed on the main thread because they touch the
     * UI.
     */
    private fun autoLogin(uri: Uri? = null) {
        compositeDisposable.add(
            userDataCoordinator.getStoredCredentials()
                .subscribeOn(Schedulers.io())
                .flatMap { loginWithCredentials(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onSessionUserLoaded(
                            uri,
                            it
                        )
                    }, { onAutoLoginError(it) }, { onAutoLoginUnavailable() }
                )
        )
    }

    /**
     * Looks up two-factor methods for the stored credentials, then verifies with no factor. The
     * Single is turned into a Maybe so it fits the flatMap in the auto-login chain.
     */
    private fun loginWithCredentials(credentials: Credentials): Maybe<User> {
        return userDataCoordinator.fetchTfaMethods(credentials)
            .flatMap { requestTfaAfterAuth(it) }.toMaybe()
    }

    /**
     * Auto-login continuation: optionally switches to the master account, stores the user and
     * marks the session logged in. Only then does it ask for biometric unlock before loading the
     * account, keeping the deep link.
     */
    private fun onSessionUserLoaded(uri: Uri?, sessionUser: User) {
        switchToMasterIfNeeded(sessionUser) { user ->
            Log.w(TAG, "autoLogin()::Success::${sessionUser.userId}")
            SessionManager.updateSessionUser(user)
            SessionManager.setLoggedIn(true)
            requestBiometricAuth {
                Log.w(TAG, "autoLogin()::Authorized")
                afterLogin(uri)
            }
        }
    }

    private fun onAutoLoginError(throwable: Throwable) {
        Log.e(TAG, "autoLogin()::Failed: ${throwable.message}")
        loginUI.showCredentials()
    }

    private fun onAutoLoginUnavailable() {
        Log.w(TAG, "autoLogin()::User credentials are unavailable")
        loginUI.showCredentials()
    }

    /**
     * Loads the active account and hands over to completeLogin. A missing activeAccountId is
     * recorded to Crashlytics and reported as an internal error instead of continuing, because
     * completeLogin dereferences it with !!. The account request starts only inside the FCM token
     * registration callback.
     */
    private fun afterLogin(uri: Uri? = null) {
        if (SessionManager.getSessionUser()?.activeAccountId == null) {
            val user = SessionManager.getSessionUser()
            Firebase.crashlytics.recordException(
                NullPointerException(
                    "Active account id for user: ${user?.userId} is null"
                )
            )
            val internalError = activity.getString(R.string.InternalError)
            loginUI.reportError(VMSError(VMSErrorCode.InternalServerErrorCode(), "", internalError, ""))
        } else {
            firebaseCoordinator.registerFCMToken {
                val account = userDataCoordinator.fetchAccount(SessionManager.getSessionUser()?.activeAccountId!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        onAccountLoaded(
                            uri,
                            response
                        )
                    }, { throwable ->
                        onAccountLoadError(
                            uri,
                            throwable
                        )
                    })
                account.addTo(compositeDisposable)
            }
        }
    }

    private fun onAccountLoaded(uri: Uri?, account: AccountResponse) {
        SessionManager.updateAccount(account)
        completeLogin(uri)
    }

    /**
     * A failed account load still completes the login, just without updating the stored account.
     */
    private fun onAccountLoadError(uri: Uri?, throwable: Throwable) {
        completeLogin(uri)
    }

    private fun navigateToResetPassword() {
        Log.d(TAG, "navigateToResetPassword()::")
        loginUI.showResetPassword()
    }

    private fun logout() {
        userDataCoordinator.logout().subscribe()
        ResponderWidget.update(activity.applicationContext)
        navigateFrom(RootNavigationEvent.RootEnter(), null)
    }

    /**
     * Interactive login: fetches the two-factor methods for the credentials. With none,
     * authorization proceeds at once. Otherwise the user picks a method, requestTFACode asks for a
     * code, and the submitted code comes back through authorize.
     */
    private fun authenticate(credentials: Credentials) {
        Log.d(TAG, "authenticate()::${credentials.email}")
        compositeDisposable.add(
            userDataCoordinator.fetchTfaMethods(credentials)
                .subscribe(
                    { onTfaMethodsReceived(it) },
                    { onAuthenticateError(it) }
                )
        )
    }

    /**
     * Example: an empty array skips the two-factor screens entirely by calling authorize(null); an
     * array of two methods shows the picker.
     */
    private fun onTfaMethodsReceived(tfaMethods: Array<out TFA>) {
        if (tfaMethods.isEmpty()) {
            authorize(null)
        } else {
            loginUI.showTfaMethods(tfaMethods)
        }
    }

    private fun onAuthenticateError(throwable: Throwable) {
        onThrowable(throwable, "authenticate")
    }

    private fun requestTFACode(tfa: TFA) {
        Log.d(TAG, "requestTFACode()::${tfa.name}::${tfa.value}")
        compositeDisposable.add(
            userDataCoordinator.selectTfaMethod(tfa)
                .subscribe(
                    { onTfaSelected(tfa) },
                    { onRequestTfaCodeError(it) }
                )
        )
    }

    private fun onTfaSelected(tfa: TFA) {
        loginUI.showTfaCode(tfa)
    }

    private fun requestTfaAfterAuth(methods: Array<out TFA>): SingleSource<User> {
        return userDataCoordinator.verifyTfa(null)
    }

    private fun authorize(tfa: TFA?) {
        Log.d(TAG, "authorize()::${tfa?.name}::${tfa?.value}")
        compositeDisposable.add(
            userDataCoordinator.verifyTfa(tfa)
                .subscribe(
                    { onAuthorized(it) },
                    { onAuthorizeError(it) }
                )
        )
    }

    /**
     * Stores the verified user and sets the analytics master flag only when isMaster is exactly 1;
     * null or any other value counts as not master. It then defers to the biometric preference
     * prompt before afterLogin.
     */
    private fun onAuthorized(sessionUser: User) {
        Log.w(TAG, "authorize()::Success::${sessionUser.userId}")
        SessionManager.updateSessionUser(sessionUser)
        SessionManager.setLoggedIn(true)
        FirebaseEventsUtil.setMasterUser(sessionUser.isMaster != null && sessionUser.isMaster == 1)
        requestBiometricUserPrefs { afterLogin() }
    }

    private fun onAuthorizeError(throwable: Throwable) {
        onThrowable(throwable, "authorize")
    }

    /**
     * Continues with the user unchanged unless SessionManager asks for a master switch. In that
     * case the switch request must succeed first; on failure an error is reported and onComplete
     * is never called.
     */
    private fun switchToMasterIfNeeded(sessionUser: User, onComplete: (user: User) -> Unit) {
        if (!SessionManager.shouldSwitchToMaster()) {
            onComplete(sessionUser)
            return
        }
        userDataCoordinator.switchToMaster(null)
            .subscribe({ invokeWithOwnerCopy(onComplete, sessionUser) },
                { onSwitchToMasterError(it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Example: a user with activeAccountId A and ownerAccountId O continues as a copy with
     * activeAccountId O and isMaster 1, so completeLogin later takes the reseller dashboard path.
     */
    private fun invokeWithOwnerCopy(onComplete: (user: User) -> Unit, sessionUser: User) {
        onComplete(sessionUser.copy(activeAccountId = sessionUser.ownerAccountId, isMaster = 1))
    }

    private fun onSwitchToMasterError(throwable: Throwable) {
        onThrowable(throwable, "switchToMaster")
    }

    /**
     * Calls onComplete right away when the session is already unlocked or biometrics are disabled
     * for the user. Otherwise it emits the auth prompt and does not call onComplete, so the flow
     * resumes through a later user action. The non-short-circuit or evaluates both getters.
     */
    private fun requestBiometricAuth(onComplete: () -> Unit) {
        if (BiometricAuthProvider.INSTANCE.getUnlockedForSession() or !BiometricAuthProvider.INSTANCE.getEnabledForUser()) {
            Log.d(
                TAG,
                "requestBiometricAuth()::Unlocked(${BiometricAuthProvider.INSTANCE.getUnlockedForSession()})" +
                    " or disabled(${!BiometricAuthProvider.INSTANCE.getEnabledForUser()})"
            )
            onComplete()
        } else if (BiometricAuthProvider.INSTANCE.getEnabledForUser()) {
            Log.d(TAG, "requestBiometricAuth()::Enabled for user")
            BiometricPromptDispatcher.INSTANCE.emit(BiometricPromptType.BiometricAuthPrompt.INSTANCE)
        } else {
            // The first test already covers every case where biometrics are disabled, so this
            // branch is reached only if the getters return different values between calls.
            throw IllegalStateException("Unreachable state")
        }
    }

    /**
     * When the user has not yet chosen biometric preferences, the prompt is emitted and onComplete
     * is not called here; once the preferences are set, it runs straight through.
     */
    private fun requestBiometricUserPrefs(onComplete: () -> Unit) {
        if (!BiometricAuthProvider.INSTANCE.getUserPrefsSet()) {
            Log.d(TAG, "requestBiometricUserPrefs()::Not set")
            BiometricPromptDispatcher.INSTANCE.emit(BiometricPromptType.BiometricUserPrefsPrompt.INSTANCE)
        } else {
            onComplete()
        }
    }

    /**
     * First step of password reset: asks the server to issue a reset token for the email, then
     * shows the form for entering it, passing the email along.
     */
    private fun requestResetToken(email: String) {
        Log.d(TAG, "requestResetToken()::$email")
        compositeDisposable.add(
            userDataCoordinator.requestPasswordReset(email)
                .subscribe(
                    { onResetTokenRequested(email) },
                    { onRequestResetTokenError(it) }
                )
        )
    }

    private fun onResetTokenRequested(email: String) {
        loginUI.showForgotPassword(email)
    }

    /**
     * Validates the token with the single-argument resetPassword overload; success moves on to the
     * new-password step.
     */
    private fun checkResetToken(resetToken: String) {
        Log.d(TAG, "checkResetToken()::")
        compositeDisposable.add(
            userDataCoordinator.resetPassword(resetToken)
                .subscribe(
                    { onCheckResetTokenComplete() },
                    { onCheckResetTokenError(it) }
                )
        )
    }

    private fun onCheckResetTokenComplete() {
        loginUI.showPasswordResetToken()
    }

    private fun onCheckResetTokenError(throwable: Throwable) {
        onThrowable(throwable, "checkResetToken")
    }

    /**
     * Sets the new password with the token. The returned user is then logged in by id through
     * loginWithToken and applyUserAndLogin, which follow the same session and biometric-preference
     * path as a normal authorization.
     */
    private fun resetPassword(resetToken: String, password: String) {
        Log.d(TAG, "resetPassword()::")
        compositeDisposable.add(
            userDataCoordinator.resetPassword(resetToken, password)
                .subscribe(
                    { onResetPasswordSuccess(it) },
                    { onResetPasswordError(it) }
                )
        )
    }

    private fun onResetPasswordSuccess(user: User) {
        Log.w(TAG, "resetPassword()::Success::${user.userId}")
        if (user.userId == null) throw Throwable("User id is null")
        compositeDisposable.add(
            userDataCoordinator.loginWithToken(user.userId!!)
                .subscribe(
                    { applyUserAndLogin(it) },
                    { onUserResetPasswordError(it) }
                )
        )
    }

    private fun applyUserAndLogin(user: User) {
        SessionManager.updateSessionUser(user)
        SessionManager.setLoggedIn(true)
        requestBiometricUserPrefs { afterLogin() }
    }

    // region error handling
    private fun onRequestTfaCodeError(throwable: Throwable) {
        onThrowable(throwable, "requestTFACode")
    }

    private fun onUserResetPasswordError(throwable: Throwable) {
        onThrowable(throwable, "resetPassword")
    }

    private fun onRequestResetTokenError(throwable: Throwable) {
        onThrowable(throwable, "requestResetToken")
    }

    private fun onResetPasswordError(throwable: Throwable) {
        onThrowable(throwable, "resetPassword")
    }

    /**
     * Turns a failure into a VMSError on the login UI. A VMSError passes through as is, an HTTP
     * error keeps its status code, and anything else is logged with the calling method's name and
     * shown as a generic internal error.
     */
    private fun onThrowable(throwable: Throwable, callingMethodName: String) {
        when (throwable) {
            is VMSError -> {
                loginUI.reportError(throwable)
            }
            is HttpException -> {
                // Example: a 401 gives the fixed invalid-credentials message; a 500 keeps
                // Retrofit's HTTP message and becomes CustomErrorCode(500).
                val errorMessage = if (throwable.code() == 401) {
                    "You provided invalid credentials"
                } else {
                    throwable.message()
                }
                // the server's HTTP status code becomes the error code
                val errorCode = VMSErrorCode.CustomErrorCode(throwable.code())
                loginUI.reportError(
                    VMSError(errorCode, "", errorMessage, "")
                )
            }
            else -> {
                Log.e(TAG, "$callingMethodName()::Failed", throwable)
                val internalError = activity.getString(R.string.InternalError)
                loginUI.reportError(VMSError(VMSErrorCode.InternalServerErrorCode(), "", internalError, ""))
            }
        }
    }
    // endregion

    companion object {
        const val TAG = "LoginCoordinator"
    }
}

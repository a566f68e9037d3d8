/*
 * Backs a profile screen. It loads the profile, brand and account together, exposes them through
 * LiveData, and sends edits to the profile, the account's responder flag and the time-format
 * settings back to the server. Each of these calls, and logout, sets status to LOADING. It sets
 * status back to READY on error, and on success for every call except logout. A failure shows up
 * as a one-shot InternalError message. Edits need fetchProfile to have loaded a profile first, and
 * every subscription is added to the inherited disposables.
 */
package com.lornelix.core.ui.profile.view.home

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lornelix.core.data_manager.AccountHandler
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.account.AccountResponse
import com.lornelix.core.model.profile.Brand
import com.lornelix.core.model.profile.Profile
import app.base.CameraSettingsViewModel
import app.profile.api.ProfileRepository
import app.util2.ServiceLocator
import app.imagecache.OnceValue
import app.navigation.event.RootNavigationEvent
import app.navigation2.NavigatorKt.navigateFrom
import app.notifications.NotificationsClient
import com.lornelix.core.widget.ResponderWidget
import com.lornelix.mobotix.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ProfileViewModel : CameraSettingsViewModel() {
    enum class Status {
        LOADING, READY
    }

    private val client = ProfileRepository(ServiceLocator.apiComponentProvider.apiClient())

    private val notificationsClient = NotificationsClient(ServiceLocator.apiComponentProvider.apiClient())

    val profile = MutableLiveData<Profile>()
    var brand: Brand? = null

    private val _updateFirstResponder = MutableLiveData<OnceValue<Unit>>()
    val updateFirstResponder: LiveData<OnceValue<Unit>> = _updateFirstResponder

    var account = MutableLiveData<AccountResponse>()

    val status = MutableLiveData<Status>()
    val message = MutableLiveData<OnceValue<Int>>()

    var supportEmail: String? = null
    var supportPhone: String? = null

    init {
        // Emits one signal at creation so observers of updateFirstResponder get an initial update
        // before any toggle happens.
        _updateFirstResponder.value = OnceValue(Unit)
    }

    fun fetchProfile() {
        status.value = Status.LOADING
        // zip waits for all three requests and combines them once. If any one fails, only onError
        // runs and none of the LiveData fields are replaced. Each request runs on the io scheduler
        // and delivers on the main thread, where LiveData.value must be set.
        val disposable = Observable.zip(client.getProfile().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).toObservable(),
            client.getBrand().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).toObservable(),
            client.getAccount().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).toObservable(),
            Function3<Profile, Brand, AccountResponse, Unit> { profile, brand, account ->
                this.brand = brand
                // Brand and account are stored before profile, so a profile observer already sees
                // the matching brand. READY is posted last.
                this.account.value = account
                this.profile.value = profile
                status.value = Status.READY
            }).subscribeBy(onError = {
            message.value = OnceValue(R.string.InternalError)
            status.value = Status.READY
        }, onComplete = { })
        disposable.addTo(disposables)
    }

    /**
     * The lambda runs against a copy of the currently loaded profile, which replaces it once the
     * POST succeeds. If nothing has been fetched yet, the call does nothing and the status is not
     * changed.
     */
    fun updateProfile(newProfile: (Profile.() -> Profile)) {
        val profile = profile.value ?: return
        // The notifyRule list is copied, so a lambda that changes the list does not alter the
        // still-loaded profile before the POST succeeds.
        val updatedProfile = newProfile(profile.copy(notifyRule = profile.notifyRule?.toMutableList()))

        status.value = Status.LOADING
        client.updateProfile(updatedProfile).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
            // On success the edited copy becomes the loaded profile, and the names are copied into
            // the session user.
            this.profile.value = updatedProfile
            updateSessionUser()
            status.value = Status.READY
        }) {
            message.value = OnceValue(R.string.InternalError)
            status.value = Status.READY
        }.addTo(disposables)
    }

    fun updateFirstResponders(isEnable: Boolean) {
        // Needs a fetched account. A null id is sent as an empty string.
        val responder = account.value ?: return
        status.value = Status.LOADING

        client.updateAccountStatus(responder.id.orEmpty(), isEnable).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
            status.value = Status.READY
            // The same account object is changed and then set again so observers are notified. The
            // one-shot signal tells the view to refresh the responder state.
            responder.responderActive = isEnable
            account.value = responder
            _updateFirstResponder.value = OnceValue(Unit)
        }) {
            message.value = OnceValue(R.string.InternalError)
            status.value = Status.READY
        }.addTo(disposables)
    }

    fun setMillisecondsTimeFormat(showTimeInMilliseconds: Boolean) {
        // The session user changes at once, whatever the server later returns. The profile edit
        // goes through updateProfile, so it does nothing if no profile is loaded.
        SessionManager.setUser(SessionManager.user?.apply { this.showTimeInMilliseconds = showTimeInMilliseconds })
        updateProfile { apply { this.showTimeInMilliseconds = showTimeInMilliseconds } }
    }

    fun setAMPMTimeFormat(showTimeInFormatAMPM: Boolean) {
        SessionManager.setUser(SessionManager.user?.apply { this.showTimeInFormatAMPM = showTimeInFormatAMPM })
        updateProfile { apply { this.showTimeInFormatAMPM = showTimeInFormatAMPM } }
    }

    private fun unregisterFCMToken() {
        // FCM: Unregister token
        val fcmToken: String? = SessionManager.getFcmToken()
        // Runs only when a token is stored. The result is only logged and does not touch status.
        if (fcmToken != null) {
            val disposable = notificationsClient.unregisterFcmToken(fcmToken).subscribe(
                { Log.i("Notifications", "unregisterFCMToken()::Success::") },
                { Log.i("Notifications", "unregisterFCMToken()::Failure::") }
            )

            disposable.addTo(this.disposables)
        }
    }

    fun logout(context: Context) {
        status.value = Status.LOADING

        // The token unregistration is fired without waiting for it to finish, so it runs alongside
        // the logout request.
        unregisterFCMToken()
        client.logout().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
            // On success, cookies, user, session id and the stored account are cleared before
            // navigating to the root entry. Status is left at LOADING on this path.
            SessionManager.setCookies(null)
            SessionManager.setUser(null)
            SessionManager.sessionId = null
            AccountHandler.getInstance().removeAccount()
            ResponderWidget.hide(context)

            ServiceLocator.setLoginState("login")
            navigateFrom(RootNavigationEvent.RootEnter(), null)
        }) {
            message.value = OnceValue(R.string.InternalError)
            status.value = Status.READY
        }.addTo(disposables)
    }

    private fun updateSessionUser() {
        // Copies only the first and last name. It does nothing if either the session user or the
        // loaded profile is null.
        SessionManager.user?.also {
            profile.value?.also { p ->
                it.firstName = p.firstName
                it.lastName = p.lastName
            }
        }
    }

}

/*
 * Backs the web view login by loading the current user into the user LiveData and, after login,
 * registering the FCM token, refreshing the active account and routing onward. initClient must run
 * before fetchUser because client is lateinit. Every subscription joins one CompositeDisposable
 * that onCleared disposes, which also cancels pending account fetches. Routing reads
 * SessionManager.currentUser, so the session must already hold that user.
 */
package com.lornelix.core.ui.login.webview_login

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.user.User
import app.network.ApiClient
import app.network.ServerSettings
import app.login.api2.WebViewLoginService
import app.data.user.UserDataManager
import app.login.api.LoginRepository
import app.user.repository.FirebaseCoordinator
import app.user.repository.UserRepositoryImpl
import app.util2.ServiceLocator
import app.navigation.event.ResellerDashboardNavigationEvent
import app.navigation.event.LayoutsTagsNavigationEvent
import app.navigation2.NavigatorKt.navigateFrom
import com.lornelix.core.widget.ResponderWidget
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class WebViewLoginViewModel : ViewModel() {

    /**
     * Set only by initClient; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var client: WebViewLoginService
    var user: MutableLiveData<User> = MutableLiveData();

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun fetchUser() {
        // Work runs on the io scheduler and results arrive on the main thread; errors are dropped,
        // so user keeps its previous value.
        compositeDisposable.add(
            client.getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ::storeUser,
                    ::ignoreError
                ))
    }

    fun initClient() {
        ServiceLocator.apiComponentProvider.configure(ApiClient(ServerSettings.baseUrl))
        client = WebViewLoginService(ServiceLocator.apiComponentProvider.apiClient())
    }

    private fun storeUser(user: User) {
        // postValue hands the user to observers on the main thread.
        this.user.postValue(user)
    }

    // Failures while loading the user are ignored
    private fun ignoreError(e: Throwable) {
    }

    private fun routeAfterLogin(context: Context, deepLink: Uri?) {
        // Example: isMaster 1 opens the reseller dashboard, 0 opens layouts with the deep link,
        // and a null flag opens layouts without it.
        val isMaster = SessionManager.currentUser?.isMaster

        if (isMaster != null && isMaster > 0) {
            SessionManager.setMasterMode(true)

            // Navigate to the home screen
            navigateFrom(ResellerDashboardNavigationEvent.Enter(), null)
        } else if (isMaster != null) {
            SessionManager.setMasterMode(false)
            // Both layouts branches need currentUser and its activeAccountId to be non-null, or !!
            // throws.
            navigateFrom(LayoutsTagsNavigationEvent.Enter(
                SessionManager.currentUser!!.activeAccountId!!,
                "layouts",
                "8.1.4",
                deepLink), null)
        } else {
            // Without a known master flag the deep link is not forwarded
            SessionManager.setMasterMode(false)
            navigateFrom(LayoutsTagsNavigationEvent.Enter(
                SessionManager.currentUser!!.activeAccountId!!,
                "layouts",
                "8.1.4", null), null)
        }

        // The widget refresh and finish run after navigation in every branch; a context that is
        // not an Activity is not finished.
        ResponderWidget.update(context)
        // The login screen leaves once routed, as the credentials path does.
        (context as? Activity)?.finish()
    }

    fun afterLogin(context: Context, deepLink: Uri? = null) {
        val userDataCoordinator = UserRepositoryImpl(
            LoginRepository(ServiceLocator.apiComponentProvider.apiClient()),
            UserDataManager()
        )

        // The account fetch starts only inside the token registration callback, so routing waits
        // for FCM registration.
        FirebaseCoordinator(compositeDisposable).registerFCMToken {

            val disposable = userDataCoordinator.fetchAccount(SessionManager.currentUser?.activeAccountId!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Success updates the session account before routing; failure routes with
                        // the account the session already holds.
                        SessionManager.updateAccount(it)
                        routeAfterLogin(context, deepLink)
                    },
                    {
                        routeAfterLogin(context, deepLink)
                    }
                )

            disposable.addTo(compositeDisposable)
        }
    }
}

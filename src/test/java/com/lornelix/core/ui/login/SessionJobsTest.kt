/*
 * Drives the app through AppDriver under Robolectric to check session jobs end to end: the
 * web-view login, a 401 after the server drops its sessions, push token registration and a tap on
 * a push notification, a deep link, and logging out from the profile. Before each test the held
 * session and the time of the last 401 are cleared, so a login or unauthorized response from one
 * test cannot shape the next. The driver is shut down after each test. Assertions read two
 * records: the intents the app asked to start, in app.started, and the requests the server saw, in
 * app.server.log.
 */
package com.lornelix.core.ui.login

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.account.api.AccountRepository
import app.data.user.UserDataManager
import app.network.AuthRefreshInterceptor
import app.network.ServerSettings
import app.util2.ServiceLocator
import com.google.firebase.messaging.RemoteMessage
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.VMSError
import com.lornelix.core.ui.history_browser.HistoryBrowserActivity
import com.lornelix.core.ui.layouts_tags.view.LayoutsTagsActivity
import com.lornelix.core.ui.login.screen.RootActivity
import com.lornelix.core.ui.login.webview_login.WebViewLoginFragment
import com.lornelix.core.ui.profile.ProfileActivity
import com.lornelix.core.util.notifications.MyFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import stubs.server.Session

/** Web-view login, session expiry and HTTP errors, push, deep link, log out. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    /**
     * Built with follow = false; only the deep-link test switches follow on, just before it starts
     * its intent.
     */
    private val app = AppDriver(follow = false)
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun reset() {
        // SessionManager and AuthRefreshInterceptor are reached without an instance, so their
        // state outlives each test object and is reset here.
        SessionManager.clear()
        AuthRefreshInterceptor.lastUnauthorizedMillis = 0
    }

    @After
    fun stop() = app.shutdown()

    /**
     * Common first step: logs in through the driver and fails at once unless the last started
     * intent opens the layouts screen.
     */
    private fun logIn() {
        app.logIn()
        assertEquals(LayoutsTagsActivity::class.java.name, app.started.last().component!!.className)
    }

    @Test
    fun webViewLoginLoadsTheUserOfThePagesSessionAndOpensTheLayouts() {
        // With webview_login_enabled the login screen holds only this fragment; a phone destroys it once finished.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The host becomes the driver's current activity before the fragment is added to it.
        val host = screen.get().also { app.activity = it }
        // commitNow adds the fragment synchronously, so its web view exists when it is looked up a
        // few lines below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WebViewLoginFragment()).commitNow()
        // The page signs the user in: the server opens a session and the page keeps its cookie.
        app.server.state.sessions["page-key"] = Session("u-plain", "a-100")
        CookieManager.getInstance().setCookie(ServerSettings.baseUrl, "auth_key=page-key")
        // The view id is resolved by name at run time rather than through a generated R field.
        val webView = host.findViewById<WebView>(context.resources.getIdentifier("webView", "id", context.packageName))
        // onPageFinished is called by hand, as a finished page load would call it; the test then
        // expects GET /g/user in the server log.
        shadowOf(webView).webViewClient.onPageFinished(webView, ServerSettings.baseUrl)
        // Polls for up to 20 000 ms in 50 ms steps until some intent is started. The destroy calls
        // can run only once, because afterwards isDestroyed is true.
        val end = System.currentTimeMillis() + 20_000
        while (app.started.isEmpty() && System.currentTimeMillis() < end) {
            if (host.isFinishing && !host.isDestroyed) screen.pause().stop().destroy()
            app.settle(50)
        }
        assertTrue(app.server.log.contains("GET /g/user"))
        // lastOrNull turns a timeout with nothing started into a failed assertion instead of an
        // exception.
        assertEquals(LayoutsTagsActivity::class.java.name, app.started.lastOrNull()?.component?.className)
    }

    @Test
    fun anExpiredSessionBecomesAnErrorAndSendsTheUserBackToTheStart() {
        logIn()
        // A minute later the server has ended the session.
        AuthRefreshInterceptor.lastRefreshMillis = System.currentTimeMillis() - 60_000
        app.server.state.sessions.clear()
        // test().await() blocks until the Rx call ends, and single() fails unless exactly one
        // error was emitted.
        val error = AccountRepository(ServiceLocator.apiComponentProvider.apiClient()).getUser().test().await().errors().single()
        assertEquals(401, (error as VMSError).code.code)
        // Settling lets the app react to the 401; the test then expects a restart of RootActivity
        // with autologin turned on.
        app.settle()
        val restart = app.started.last()
        assertEquals(RootActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra(RootActivity.AUTOLOGIN_ENABLED_KEY, false))
    }

    @Test
    fun pushTokenIsRegisteredAndANotificationOpensItsCameraAfterTheLogin() {
        logIn()
        // single() also checks that the login registered exactly one push token.
        assertEquals("u-plain", app.server.state.pushTokens.values.single().userId)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The message is delivered on its own thread while this thread settles the app in 100 ms
        // steps until delivery ends. Main-thread work the handler waits on can then run in the
        // meantime; the preview image request is asserted below.
        val delivery = Thread {
            service.onMessageReceived(RemoteMessage(mapOf("esn" to "cam-1", "timestamp" to "20261215083000.000",
                "title" to "Front door", "body" to "Motion detected")))
        }.apply { start() }
        while (delivery.isAlive) app.settle(100)
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertTrue(app.server.log.contains("GET /asset/prev/image.jpeg"))
        // savedIntent is the intent that the notification's PendingIntent would launch when
        // tapped.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // Clearing the list means last() below refers only to what the tap started.
        app.started.clear()
        app.start(tap)
        app.settle(2000)
        val layouts = app.started.last()
        assertEquals(LayoutsTagsActivity::class.java.name, layouts.component!!.className)
        // Scans every extra for a value whose text contains camera_history plus the esn from the
        // message, cam-1.
        assertTrue(layouts.extras!!.keySet().any { layouts.extras!!.get(it).toString().contains("camera_history/cam-1") })
    }

    @Test
    fun aNewPushTokenReachesTheServerAfterItsServiceEnds() {
        logIn()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()
        service.get().onNewToken("token-2")
        // The service is destroyed before the wait, so the token must reach SessionManager and the
        // server after the service ends.
        service.destroy()
        app.until { SessionManager.getFcmToken() == "token-2" }
        assertEquals("token-2", SessionManager.getFcmToken())
        assertEquals("u-plain", app.server.state.pushTokens["token-2"]?.userId)
    }

    @Test
    fun aDeepLinkReceivedAtTheStartOpensItsCamerasHistoryAfterTheLogin() {
        logIn()
        app.follow = true
        // The camera id sits in the URI fragment; the assertion below looks for an extra equal to
        // that id.
        app.start(Intent(Intent.ACTION_VIEW, Uri.parse("een://demo.vendor.example/#/camera_history/100c0001/20261215083000.000"),
            context, RootActivity::class.java))
        app.settle(2000)
        val history = app.started.last()
        assertEquals(HistoryBrowserActivity::class.java.name, history.component!!.className)
        assertTrue(history.extras!!.keySet().any { history.extras!!.get(it) == "100c0001" })
    }

    @Test
    fun logOutFromTheProfileEndsTheSessionForgetsTheLoginAndReturnsToTheStart() {
        logIn()
        // The app sends both at once; here the logout lands first, as it may on a phone.
        val client = ServiceLocator.apiComponentProvider.apiClient()
        // The added interceptor holds each DELETE, polling every 20 ms, until the logout POST
        // appears in the server log or 5 000 ms pass. This makes the ordering described above
        // repeatable.
        client.setOkHttpClient(client.getOkHttpClient()!!.newBuilder().addInterceptor { chain ->
            val end = System.currentTimeMillis() + 5_000
            while (chain.request().method == "DELETE" && "POST /g/aaa/logout" !in app.server.log && System.currentTimeMillis() < end) Thread.sleep(20)
            chain.proceed(chain.request())
        }.build())
        // Clears the held Retrofit after the OkHttp client is swapped, so the holder no longer has
        // one built on the old client.
        client.setRetrofit(null)
        // Clearing the list lets the final check require that RootActivity is the only intent
        // started by the logout.
        app.started.clear()
        app.start(Intent(context, ProfileActivity::class.java))
        app.click("logoutRow")
        app.click("YES")
        app.settle()
        // Both requests must be sent, and afterwards the server holds no session and no push
        // token.
        assertTrue(app.server.log.containsAll(listOf("POST /g/aaa/logout", "DELETE /g/push_token")))
        assertTrue(app.server.state.sessions.isEmpty())
        assertTrue(app.server.state.pushTokens.isEmpty())
        assertNull(SessionManager.currentUser)
        // The stored login email is read straight from USER_PREFS, the file the app keeps it in.
        assertNull(context.getSharedPreferences("com.lornelix.USER_PREFS", Context.MODE_PRIVATE)
            .getString(UserDataManager.KEY_EMAIL, null))
        assertEquals(listOf(RootActivity::class.java.name), app.started.map { it.component!!.className })
        assertTrue(app.started.single().getBooleanExtra(RootActivity.AUTOLOGIN_ENABLED_KEY, false))
    }
}

/*
 * Starts RootActivity through AppDriver and works the credentials screen by view id and button
 * text to check the login paths. These are stored credentials, plain and master users, a wrong
 * password, a dropped connection, two-factor codes, password reset by mail and by link, the
 * biometric opt-in and the shake login. Results are read from the started intents in app.started,
 * the requests and state of app.server, and the USER_PREFS preferences where the app keeps the
 * login email and password. SessionManager is cleared before each test, and the driver is shut
 * down after it.
 */
package com.lornelix.core.ui.login.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.biometric.auth.BiometricAuthProvider
import app.data.user.UserDataManager
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.ui.layouts_tags.view.LayoutsTagsActivity
import com.lornelix.core.ui.reseller_dashboard.ResellerDashboardRootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.hardware.biometrics.BiometricPrompt
import org.robolectric.shadows.ShadowBiometricPrompt
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import start.AppDriver
import stubs.server.str

/** Login jobs from the app's start, RootActivity, against the stand-in VMS server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app = AppDriver(follow = false)
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * These are the same preferences the app reads at start, so tests can seed a stored login in
     * them or check what a login stored.
     */
    private val prefs = context.getSharedPreferences("com.lornelix.USER_PREFS", Context.MODE_PRIVATE)

    @Before
    fun reset() = SessionManager.clear()

    @After
    fun stop() = app.shutdown()

    /**
     * Starts RootActivity by default; the reset-link test passes its own ACTION_VIEW intent
     * instead.
     */
    private fun start(intent: Intent = Intent(context, RootActivity::class.java)) = app.start(intent)

    /**
     * Types and clicks without settling; callers settle, or click the next button, before they
     * assert.
     */
    private fun logIn(email: String, password: String) {
        app.type("edit_email", email)
        app.type("edit_password", password)
        app.click("btn_login")
    }

    private fun startedNames() = app.started.map { it.component!!.className }

    /**
     * Waits 2000 ms for navigation, then expects the layouts screen to be the last intent started.
     */
    private fun assertLayoutsOpened() {
        app.settle(2000)
        assertEquals(LayoutsTagsActivity::class.java.name, startedNames().last())
    }

    @Test
    fun startWithoutStoredLoginShowsTheCredentialsScreen() {
        start()
        assertEquals(View.VISIBLE, app.find("btn_login").visibility)
    }

    @Test
    fun startWithStoredCredentialsLogsInByItself() {
        // With both keys stored before start, the app logs in without any typing; the test expects
        // the authorize request in the log.
        prefs.edit().putString(UserDataManager.KEY_EMAIL, "plain@harborview.example")
            .putString(UserDataManager.KEY_PASSWORD, "Plain-pass-1").apply()
        start()
        assertLayoutsOpened()
        assertTrue(app.server.log.contains("POST /g/aaa/authorize"))
    }

    @Test
    fun logInOpensTheLayoutsOfTheAccountAndStoresTheCredentials() {
        start()
        logIn("plain@harborview.example", "Plain-pass-1")
        // Declines the biometric offer shown after a typed login; optInThenStartAgain answers the
        // same offer with "Yes, please".
        app.click("No thanks")
        assertLayoutsOpened()
        assertTrue(app.server.log.containsAll(listOf("POST /g/aaa/authenticate", "POST /g/aaa/authorize", "GET /g/account")))
        assertEquals("plain@harborview.example", prefs.getString(UserDataManager.KEY_EMAIL, null))
    }

    @Test
    fun masterUserGoesToTheResellerDashboard() {
        start()
        logIn("master@harborview.example", "Master-pass-1")
        app.click("No thanks")
        app.settle(2000)
        assertEquals(ResellerDashboardRootActivity::class.java.name, startedNames().last())
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndStaysOnCredentials() {
        start()
        // A refused login starts nothing and stores no email.
        logIn("plain@harborview.example", "wrong")
        assertEquals(View.VISIBLE, app.find("text_credentials_error").visibility)
        assertTrue(app.started.isEmpty())
        assertTrue(prefs.getString(UserDataManager.KEY_EMAIL, null) == null)
    }

    @Test
    fun aDroppedConnectionAtLogInShowsAnErrorAndStaysOnCredentials() {
        start()
        // The server's handler for the authenticate request drops the connection as soon as the
        // request arrives.
        app.server.on("POST", "/g/aaa/authenticate") { MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) }
        logIn("plain@harborview.example", "Plain-pass-1")
        app.settle()
        assertEquals(View.VISIBLE, app.find("text_credentials_error").visibility)
        assertTrue(app.started.isEmpty())
    }

    @Test
    fun twoFactorAsksForMethodThenCodeAndRefusesAWrongCode() {
        start()
        logIn("tfa@harborview.example", "Tfa-pass-12")
        app.click("btn_sms_method")
        // The code record is keyed by email; its channel shows which method the tap chose.
        assertEquals("sms", app.server.state.twoFactorCodes["tfa@harborview.example"]!!.channel)
        // A code of all zeros must be refused, so nothing is started after 2000 ms. The second
        // attempt types the code the server recorded.
        app.type("tfa_code_text_field", "000000")
        app.click("btn_submit_tfa_code")
        app.settle(2000)
        assertTrue(app.started.isEmpty())
        app.type("tfa_code_text_field", app.server.state.twoFactorCodes["tfa@harborview.example"]!!.code)
        app.click("btn_submit_tfa_code")
        app.click("No thanks")
        assertLayoutsOpened()
    }

    @Test
    fun cancellingTheTwoFactorCodeReturnsToCredentials() {
        start()
        logIn("mailcode@harborview.example", "Mail-pass-12")
        app.click("btn_email_method")
        app.click("btn_cancel_tfa_code")
        assertEquals(View.VISIBLE, app.find("btn_login").visibility)
    }

    @Test
    fun forgotPasswordSendsTheResetMailThenReturnsToCredentials() {
        start()
        app.click("btn_forgot_password")
        app.type("edit_reset_password_email", "plain@harborview.example")
        app.click("btn_request_token")
        // A reset token stored under the email proves the request reached the server.
        assertTrue(app.server.state.resetTokens.containsKey("plain@harborview.example"))
        app.click("btn_submit_reset_token")
        assertEquals(View.VISIBLE, app.find("btn_login").visibility)
    }

    @Test
    fun resetLinkChecksTheTokenRefusesMismatchedPasswordsThenSetsTheNewOne() {
        // The preset token is the one the link carries.
        app.server.state.resetTokens["plain@harborview.example"] = "link-token-1"
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://demo.vendor.example/lost_password2.html?token=link-token-1"),
            context, RootActivity::class.java))
        app.type("edit_new_password", "Fresh-pass-9")
        assertTrue(app.server.log.contains("POST /g/aaa/check_pw_reset_token"))
        app.type("edit_confirm_password", "Other-pass-9")
        app.click("btn_submit_new_password")
        // With the passwords mismatched, no reset_password request may be sent.
        assertTrue(app.server.log.none { it.startsWith("POST /g/aaa/reset_password") })
        app.type("edit_confirm_password", "Fresh-pass-9")
        app.click("btn_submit_new_password")
        app.settle(2000)
        assertEquals("Fresh-pass-9", app.server.state.userByEmail("plain@harborview.example")!!.str("password"))
    }

    /**
     * The first run opts in to biometrics; the started list is then cleared and the app started
     * again, leaving the biometric prompt open for the calling test to answer.
     */
    private fun optInThenStartAgain() {
        start()
        logIn("plain@harborview.example", "Plain-pass-1")
        app.click("Yes, please")
        assertLayoutsOpened()
        assertTrue(BiometricAuthProvider.INSTANCE.enabledForUser)
        app.started.clear()
        start()
    }

    @Test
    fun biometricOptInIsStoredAndAnUnlockAtTheNextStartContinuesTheLogin() {
        optInThenStartAgain()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertLayoutsOpened()
    }

    @Test
    fun aFailedBiometricUnlockLogsOut() {
        optInThenStartAgain()
        // A lockout error must restart RootActivity and remove the stored login email.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Locked out")
        app.settle()
        assertEquals(RootActivity::class.java.name, startedNames().last())
        assertEquals(null, prefs.getString(UserDataManager.KEY_EMAIL, null))
    }

    @Test
    fun shakingTheCredentialsScreenLogsInWithTheDemoAccount() {
        start()
        // The shake login must end with u-demo as the held user.
        app.shake()
        app.click("No thanks")
        assertLayoutsOpened()
        assertEquals("u-demo", SessionManager.currentUser!!.userId)
    }
}

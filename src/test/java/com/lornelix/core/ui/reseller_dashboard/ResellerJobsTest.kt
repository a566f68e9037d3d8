/*
 * Runs the reseller flows end to end through AppDriver. Each test logs the master user in from
 * RootActivity, drives the screens by id names and visible texts, and checks both what is shown
 * and the driver's server state and request log. The first test lists the sub-accounts, searches
 * them, switches into one and goes back to the master. The second grants a user one more
 * sub-account and reopens the list to see it kept.
 */
package com.lornelix.core.ui.reseller_dashboard

import android.content.Intent
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.ui.layouts_tags.view.LayoutsTagsActivity
import com.lornelix.core.ui.login.screen.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

/** Reseller job from the app's start: the master user's login lands on the reseller dashboard. */
@RunWith(RobolectricTestRunner::class)
class ResellerJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver, whose init
     * starts the server and points the app's base URL at it.
     */
    private val app = AppDriver()

    /**
     * Runs after every test, failed ones too, because the driver resets process-wide state such as
     * the base URL and the EventBus default instance that the next test would otherwise inherit.
     */
    @After
    fun stop() = app.shutdown()

    /**
     * single() throws unless the server holds exactly one session, so every read also checks that;
     * it returns the account that session now acts for.
     */
    private fun sessionAccount() = app.server.state.sessions.values.single().accountId

    private fun logInAsMaster() {
        // Cleared first so the start begins without a stored session.
        SessionManager.clear()
        app.start(Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java))
        app.type("edit_email", "master@harborview.example")
        app.type("edit_password", "Master-pass-1")
        app.click("btn_login")
        // Declines the biometric offer that follows a successful sign-in.
        app.click("No thanks")
        app.settle(2000)
    }

    @Test
    fun subAccountsAreListedSearchedSwitchedIntoAndBackToMaster() {
        logInAsMaster()
        assertEquals(ResellerDashboardRootActivity::class.java, app.activity.javaClass)
        // The master account itself is left out of its list.
        assertTrue(app.texts().containsAll(listOf("Plain Street Shop", "Secure Office")))
        assertFalse("Harborview Resellers" in app.texts())

        app.click("img_search")
        // Only "Secure Office" matches "secure", so the other row must disappear.
        app.type("search_bar", "secure")
        app.settle()
        assertFalse("Plain Street Shop" in app.texts())
        // Clearing the search brings the full list back, so the next click can find "Plain Street
        // Shop".
        app.type("search_bar", "")

        app.click("Plain Street Shop")
        app.settle(2000)
        assertTrue("POST /g/aaa/switch_account" in app.server.log)
        // a-100 is the shop's account; after the switch the single session acts for it.
        assertEquals("a-100", sessionAccount())
        assertEquals(LayoutsTagsActivity::class.java, app.activity.javaClass)
        assertTrue(app.texts().containsAll(listOf("Entrance", "Shop", "Front door")))

        app.click("img_menu")
        app.click("Back to master")
        app.settle(2000)
        // Back to master returns the session to a-900, the master's own account.
        assertEquals("a-900", sessionAccount())
        assertEquals(ResellerDashboardRootActivity::class.java, app.activity.javaClass)
        assertTrue("Plain Street Shop" in app.texts())
    }

    /** Sub-accounts: from a master account's user's profile, the sub-accounts the user may see. */
    @Test
    fun aSubAccountGrantedToAUserIsSavedAndShownOnReopening() {
        logInAsMaster()
        app.click("img_menu")
        app.click("Users")
        app.settle(2000)
        app.click("Ava Assist")
        app.click("Accounts")
        app.find("Plain Street Shop")
        // The texts are the failure message. "1 Selected" means Ava already has one sub-account,
        // which the save below shows to be a-200.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Secure Office", "1 Selected")))
        assertFalse("Harborview Resellers" in app.texts())
        app.click("Plain Street Shop")
        app.click("Save")
        // camera_access holds arrays whose first element is an account id, so the save must yield
        // the old a-200 plus the new a-100.
        val access = app.server.state.users["u-assist"]!!.getAsJsonArray("camera_access").map { it.asJsonArray[0].asString }
        assertEquals(setOf("a-100", "a-200"), access.toSet())

        // Reopening reads the saved grant back, so the count rises to two.
        app.click("Accounts")
        app.find("Plain Street Shop")
        assertTrue(app.texts().toString(), "2 Selected" in app.texts())
    }
}

/*
 * Logs in through AppDriver, opens Profile from the side menu, and checks that edits on each
 * profile screen reach the server's user and account records and the app's held user. me reads the
 * server's record for u-plain again on every use, so assertions see the state left by the latest
 * request. reopen goes through the menu again and asserts that the current activity is
 * ProfileActivity, which is how tests check that a change survives a new profile screen. Some
 * tests change the server mid-test, either with app.server.on or by editing me before reopening.
 */
package com.lornelix.core.ui.profile

import com.lornelix.core.component.row.EenSwitchRow
import com.lornelix.core.data_manager.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.server.HttpError
import stubs.server.str

/** Profile jobs from the app's start: log in, side menu, Profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val app = AppDriver()
    /**
     * The !! fails at once if the seed data has no u-plain user.
     */
    private val me get() = app.server.state.users["u-plain"]!!

    @Before
    fun openProfile() {
        app.logIn()
        reopen()
    }

    /**
     * Waits 2000 ms after the menu tap before checking which activity is current.
     */
    private fun reopen() {
        app.click("img_menu")
        app.click("Profile")
        app.settle(2000)
        assertEquals(ProfileActivity::class.java, app.activity.javaClass)
    }

    @After
    fun stop() = app.shutdown()

    @Test
    fun p1TheProfileShowsItsRowsAndKeepsNamesTimeZoneAndClockChanges() {
        // These are the seed user's email, names, time zone and support PIN as shown on the rows.
        assertTrue(app.texts().containsAll(listOf("plain@harborview.example", "Pat", "Plain", "US/Central", "2468")))
        // A blank first name is typed, yet the assertion below expects the server to keep the old
        // one while the last name changes.
        app.type("firstNameRow", " ")
        app.type("lastNameRow", "Harbor")
        app.click("timeZoneRow")
        app.click("US/Eastern")
        app.click("hoursInFormat24Row")
        assertEquals(listOf("Pat", "Harbor", "US/Eastern"), listOf("first_name", "last_name", "timezone").map { me.str(it) })
        // The seed user shows 24-hour time; the switch turns it off, i.e. AM/PM on.
        assertTrue(me.get("is_show_time_in_format_ampm").asBoolean && SessionManager.user!!.showTimeInFormatAMPM)
        assertEquals("Harbor", SessionManager.user?.lastName)
        app.back()
        reopen()
        assertTrue(app.texts().containsAll(listOf("Harbor", "US/Eastern")))
        // A failed update leaves the held profile as it was: the profile's view, made again, shows it.
        app.server.on("POST", "/g/user") { throw HttpError(500, "Down") }
        app.type("lastNameRow", "Quay")
        // Opening device settings and coming back rebuilds the profile view from the held user.
        app.click("deviceSettingsRow")
        app.back()
        assertTrue(app.texts().contains("Harbor") && !app.texts().contains("Quay"))
    }

    @Test
    fun thePreviewRowOpensThePreviewSwitches() {
        app.click("previewRow")
        assertTrue(app.texts().containsAll(listOf("Preview video", "Plugins and extensions", "Show analytics", "Show motion boxes")))
    }

    /** Taps the switch of a switch row, as a finger on it does. */
    private fun flip(row: String) = app.tap((app.find(row) as EenSwitchRow).binding.itemSwitch)

    @Test
    fun p2AlertTogglesLevelsAndFirstRespondersReachTheServer() {
        app.click("emailNotificationRow")
        app.click("pushNotificationRow")
        // After the email and push taps, notify_rule holds one entry.
        assertEquals("[\"one-push-0\"]", me.get("notify_rule").toString())
        app.click("responderActiveRow")
        // The responder switch asks for confirmation, and the flag lands on account a-100.
        app.click("YES")
        assertTrue(app.server.state.accounts["a-100"]!!.get("responder_active").asBoolean)
        app.click("notifyOnAlertRow")
        flip("lowRow")
        flip("highRow")
        // The user's json field is itself a JSON string, so it is parsed before een.notify_levels
        // is read.
        assertEquals("[2]", com.google.gson.JsonParser.parseString(me.str("json")).asJsonObject.getAsJsonObject("een").get("notify_levels").toString())
        app.click("whenRow")
        (app.find("access_types_picker") as com.lornelix.core.component.EenPicker).setSelectedValue(1)
        app.click("btn_text")
        assertEquals(6, me.getAsJsonArray("notify_period").size())
    }

    /** The level rows share their switch's id: going back from When changes no level. */
    @Test
    fun p2GoingBackFromWhenLeavesTheAlertLevelsAsTheyWere() {
        app.click("notifyOnAlertRow")
        // The log size is taken before the taps so that only later requests are checked; the
        // failure message lists them.
        val sent = app.server.log.size
        app.click("whenRow")
        app.back()
        assertFalse(app.server.log.drop(sent).toString(), "POST /g/user" in app.server.log.drop(sent))
        // The levels must still be high on and low off.
        assertEquals(listOf(true, false), listOf("highRow", "lowRow").map { (app.find(it) as EenSwitchRow).isChecked })
    }

    @Test
    fun p3TwoFactorSetUpPasswordRulesAndSupportPin() {
        // A user without a two-factor status shows it disabled.
        me.remove("two_factor_authentication_enabled")
        app.back()
        reopen()
        app.click("loginRow")
        assertTrue(app.texts().contains("Disabled"))
        app.click("tfaRow")
        flip("tfaRow")
        // Turning two-factor on asks for the password, then for the code the server sent to the
        // login email.
        app.click("btn_text")
        app.type("text_field", "Plain-pass-1")
        app.click("positive_button")
        app.type("text_field", app.server.state.twoFactorCodes["plain@harborview.example"]!!.code)
        app.click("positive_button")
        assertEquals(1, me.get("two_factor_authentication_enabled").asInt)
        assertTrue(app.texts().contains("Enabled"))
        app.click("tfaRow")
        flip("tfaRow")
        // Turning it off asks for the password only; no code is typed.
        app.click("btn_text")
        app.type("text_field", "Plain-pass-1")
        app.click("positive_button")
        assertEquals(0, me.get("two_factor_authentication_enabled").asInt)
        assertTrue(app.texts().contains("Disabled"))
        app.back()
        app.click("passwordRow")
        app.type("old_password", "Plain-pass-1")
        app.type("new_password", "Harbor-2")
        app.type("confirm_password", "Harbor-3")
        // The mismatch is reported first; the 5-character "Short" then fails the 8-character
        // minimum.
        app.click("btn_text")
        assertTrue(app.texts().contains("Passwords do not match"))
        app.type("new_password", "Short")
        app.type("confirm_password", "Short")
        app.click("btn_text")
        assertTrue(app.texts().contains("The password must be at least 8 characters long"))
        app.type("new_password", "Harbor-pass-2")
        app.type("confirm_password", "Harbor-pass-2")
        app.click("btn_text")
        assertEquals("Harbor-pass-2", me.str("password"))
        app.click("supportPinRow")
        app.type("support_pin", "1357")
        app.click("btn_text")
        assertEquals("1357", me.str("support_pin"))
        assertTrue(app.texts().contains("1357"))
    }

    @Test
    fun p3AWrongOldPasswordReadsWrongPasswordAndTheUserStaysSignedIn() {
        app.click("passwordRow")
        app.type("old_password", "Not-my-pass-1")
        app.type("new_password", "Harbor-pass-2")
        app.type("confirm_password", "Harbor-pass-2")
        // After the refusal the screen stays on the profile and the server keeps the old password.
        app.click("btn_text")
        assertTrue(app.texts().toString(), "Wrong password" in app.texts())
        assertEquals(ProfileActivity::class.java, app.activity.javaClass)
        assertEquals("Plain-pass-1", me.str("password"))
    }

    @Test
    fun p3TheLoginEmailChangesWithThePasswordAndTheCodeSent() {
        app.click("emailRow")
        app.type("new_email", "tfa@harborview.example")
        app.type("password", "Plain-pass-1")
        // The new address belongs to another seed user, so it is refused. A free address then
        // needs the code the server recorded for that address.
        app.click("btn_text")
        assertTrue(app.texts().contains("Email already in use"))
        app.type("new_email", "pat@harborview.example")
        app.click("btn_text")
        app.type("text_field", app.server.state.twoFactorCodes["pat@harborview.example"]!!.code)
        app.click("positive_button")
        assertEquals("pat@harborview.example", me.str("email"))
        assertTrue(app.textsOf(app.find("emailRow")).contains("pat@harborview.example"))
    }

    @Test
    fun p3TheAlternateEmailIsCheckedSavedAndShown() {
        app.click("alternateEmailRow")
        app.type("alternate_email", "alt")
        // "alt" is refused as an invalid email before any save.
        app.click("btn_text")
        assertTrue(app.texts().contains("Invalid email"))
        app.type("alternate_email", "alt@harborview.example")
        app.click("btn_text")
        assertEquals("alt@harborview.example", me.str("alternate_email"))
        assertTrue(app.textsOf(app.find("alternateEmailRow")).contains("alt@harborview.example"))
    }

    @Test
    fun p4DeviceSettingsAreKeptWhereTheHistoryBrowserReadsThem() {
        app.click("deviceSettingsRow")
        flip("wifiOnlyRow")
        flip("autoLockRow")
        // Both switches are read back through SessionManager, the place the history browser reads
        // them from.
        assertTrue(SessionManager.isWifiOnlyEnabled() && SessionManager.isAutoLockEnabled())
        app.back()
        app.click("deviceSettingsRow")
        assertTrue((app.find("wifiOnlyRow") as EenSwitchRow).isChecked)
    }

    /** The rows of the list on screen, top to bottom. */
    private fun rows(): List<String> {
        // Only the children currently laid out are read, so rows scrolled off the screen do not
        // appear.
        val list = app.find("recyclerView") as androidx.recyclerview.widget.RecyclerView
        return (0 until list.childCount).map { app.textsOf(list.getChildAt(it)).joinToString(" ") }
    }

    @Test
    fun p5ACameraIsSharedWithANewEmailButNotWithTheUsersOwn() {
        app.click("sharingRow")
        // Top-level cameras of the account by name; the shared-in camera and the bridge are left out.
        assertEquals(listOf("Back yard", "Cash desk", "Front door", "Lobby fisheye", "Old dome", "Parking cam"), rows())
        app.click("Front door")
        assertEquals(listOf("guard@harborview.example"), rows())
        app.click("img_custom")
        app.type("email_field", "plain@harborview.example")
        app.click("btn_text")
        // Sharing with the user's own email is refused with a toast, and no row is added.
        assertEquals("A camera cannot be shared with its own account.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        app.type("email_field", "friend@harborview.example")
        app.click("btn_text")
        assertEquals(listOf("guard@harborview.example", "friend@harborview.example"), rows())
        // camera_shares holds one array per camera: the camera id followed by its share emails.
        assertEquals("[[\"100c0001\",\"guard@harborview.example\",\"friend@harborview.example\"]]",
            app.server.state.accounts["a-100"]!!.get("camera_shares").toString())
    }

    @Test
    fun p6SupportIsCalledAfterThePermissionAndEmailedWithTheReport() {
        // Follow is turned off here so that the call and mail intents are read from app.started.
        app.follow = false
        app.click("callSupportRow")
        org.robolectric.Shadows.shadowOf(app.activity).grantPermissions(android.Manifest.permission.CALL_PHONE)
        // The first tap comes before the permission is granted; only the tap after the grant is
        // expected to start the call.
        app.click("callSupportRow")
        val call = app.started.last()
        assertEquals(android.content.Intent.ACTION_CALL to "tel:+15550100200", call.action to call.dataString)
        app.click("emailSupportRow")
        // The intent started by the email row wraps the mail intent in EXTRA_INTENT.
        val send = app.started.last().getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals("support@harborview.example", send.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Harborview 8.1.4 issue(s) report from Pat Plain", send.getStringExtra(android.content.Intent.EXTRA_SUBJECT))
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("Email: plain@harborview.example"))
    }
}

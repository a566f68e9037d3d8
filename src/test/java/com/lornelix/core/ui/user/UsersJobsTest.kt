/*
 * Runs the user-management flows through AppDriver. Before each test the seed user logs in and
 * opens Users from the side menu, and each test then works on one user's profile. The tests cover
 * adding, opening and deleting users, and granting permissions, layouts, cameras and access
 * periods. Each test checks the saved result on the driver's server state and, where the screen
 * reloads, the counts shown on reopening.
 */
package com.lornelix.core.ui.user

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.server.str

/** Users jobs from the app's start: log in, side menu, Users. */
@RunWith(RobolectricTestRunner::class)
class UsersJobsTest {
    private val app = AppDriver()

    @Before
    fun openUsers() {
        app.logIn()
        app.click("img_menu")
        app.click("Users")
        app.settle(2000)
        // Fails early if the menu did not open the users screen, before any test step runs.
        assertEquals(UserScreenRootActivity::class.java, app.activity.javaClass)
    }

    @After
    fun stop() = app.shutdown()

    /** The texts of each row of the users list, top to bottom. */
    private fun rows(): List<String> {
        // Only the rows the RecyclerView has laid out are its children, so rows scrolled off
        // screen are not listed.
        val list = app.find("usersRecyclerView") as RecyclerView
        return (0 until list.childCount).map { app.textsOf(list.getChildAt(it)).joinToString(" ") }
    }

    @Test
    fun usersAreListedAddedOpenedAndDeleted() {
        // Only Pat's row shows "Admin", the tag joined as a last text.
        assertEquals(listOf("Pat Plain plain@harborview.example Admin", "Carl Clerk clerk@harborview.example",
            "Gina Guard guard@harborview.example"), rows())

        app.click("Add")
        app.type("first_name", "Nina")
        app.type("last_name", "New")
        app.type("email", "nina@harborview.example")
        app.click("Save")
        // The !! makes the test fail here if the Save sent no new user.
        val added = app.server.state.userByEmail("nina@harborview.example")!!
        // The new user is created in the logged-in user's account, a-100.
        assertEquals("a-100", added.str("account_id"))
        assertTrue("PUT /g/user" in app.server.log)
        assertTrue(rows().contains("Nina New nina@harborview.example"))

        app.click("Carl Clerk")
        app.find("clerk@harborview.example")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Carl", "Clerk", "clerk@harborview.example", "Permissions")))
        app.click("Delete")
        // "DELETE" confirms the deletion in the dialog that "Delete" opens.
        app.click("DELETE")
        // The server's users map is keyed by user id, so a deleted user's key is gone.
        assertFalse("u-clerk" in app.server.state.users)
        assertFalse(rows().any { it.startsWith("Carl Clerk") })
    }

    @Test
    fun aPermissionGrantedInItsCategoryIsCountedOnceAndKeptOnReopening() {
        app.click("Gina Guard")
        app.click("Permissions")
        app.find("View and Download Videos")
        // Gina starts with one permission, counted as "1 Permissions".
        assertTrue(app.texts().containsAll(listOf("View and Download Videos", "1 Permissions")))
        app.click("View and Download Videos")
        app.click("Download Video")
        app.click("Save")
        assertTrue("export_video" in app.server.state.users["u-guard"]!!.getAsJsonArray("permissions").map { it.asString })
        // The user's "live_video" and the category's "is_live_video" are one permission.
        assertTrue(app.texts().toString(), "2 Permissions" in app.texts())

        // Two Backs leave the permissions screen and the profile, so the list is opened fresh and
        // the count must come from the saved user.
        app.back()
        app.back()
        app.click("Gina Guard")
        app.click("Permissions")
        assertTrue(app.texts().toString(), "2 Permissions" in app.texts())
    }

    @Test
    fun aUserMadeAdminStillOpens() {
        app.click("Carl Clerk")
        app.click("Permissions")
        // Walks up the parents of the switch's caption until an EenSwitchRow; the sequence ends
        // when a parent is not a View.
        val admin = generateSequence(app.find("An admin has all permissions.")) { it.parent as? android.view.View }
            .filterIsInstance<com.lornelix.core.component.row.EenSwitchRow>().first()
        // Taps the switch itself, not the row, so the switch's own listener runs.
        app.tap(admin.binding.itemSwitch)
        // The server stores the admin flag as the number 1.
        assertEquals(1, app.server.state.users["u-clerk"]!!.get("is_account_superuser").asInt)
        // The screen re-reads the user and goes back to its profile; opened again, it loads.
        app.find("Delete")
        app.back()
        app.click("Carl Clerk")
        app.find("clerk@harborview.example")
    }

    @Test
    fun aLayoutSharedFromTheUsersLayoutsIsSaved() {
        app.click("Carl Clerk")
        app.click("Layouts")
        // Waiting for "Storage" makes sure the whole list has loaded; Carl already has two
        // layouts, so "2 Selected" is shown.
        app.find("Storage")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Entrance", "Shop", "Storage", "2 Selected")))
        app.click("Storage")
        app.click("Save")
        // Adding Storage gives three layout ids, l-1 to l-3, in any order.
        assertEquals(setOf("l-1", "l-2", "l-3"), app.server.state.users["u-clerk"]!!.getAsJsonArray("layouts").map { it.asString }.toSet())
        // "Email" being shown means the Save returned to the profile.
        assertTrue("Email" in app.texts())
    }

    @Test
    fun aCameraGrantedFromTheUsersCamerasIsSavedAndShownOnReopening() {
        app.click("Carl Clerk")
        app.click("Cameras")
        app.find("Back yard")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Front door", "Back yard", "1 Selected")))
        app.click("Back yard")
        app.click("Save")
        val access = app.server.state.users["u-clerk"]!!.getAsJsonArray("camera_access").map { it.asJsonArray[0].asString }
        // Carl had one camera, 100c0001; adding Back yard stores 100c0002 as well.
        assertEquals(setOf("100c0001", "100c0002"), access.toSet())

        app.click("Cameras")
        app.find("Back yard")
        assertTrue(app.texts().toString(), "2 Selected" in app.texts())
    }

    @Test
    fun anAccessPeriodAddedWithItsTimesIsSaved() {
        app.click("Gina Guard")
        app.click("Access period")
        // "08:00 AM" shows Gina's existing periods have loaded before one is added.
        app.find("08:00 AM")
        app.click("Add period")
        (app.find("rvAccess") as RecyclerView).scrollToPosition(2)
        app.click("9:00 AM")
        app.click("Ok")
        app.click("Save")
        val schedule = app.server.state.users["u-guard"]!!.getAsJsonArray("access_schedule").map { it.asString }
        // Gina's two existing periods, days 0 and 1 from 08:00 to 17:00, must come back unchanged;
        // the server log is the failure message.
        assertEquals(app.server.log.toString(), listOf("0-0800-1700", "1-0800-1700"), schedule.take(2))
        // The third entry must be a day-0 period ending at 1700; the regex accepts any four-digit
        // start.
        assertTrue(schedule.toString(), schedule.size == 3 && schedule[2].matches(Regex("0-\\d{4}-1700")))
    }
}

package com.lornelix.core.ui.layouts_tags

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.ui.camera_settings.view.CameraSettingsRootActivity
import com.lornelix.core.ui.dashboard.DashboardActivity
import com.lornelix.core.ui.downloads.view.DownloadsActivity
import com.lornelix.core.ui.maps.view.MapsActivity
import com.lornelix.core.ui.profile.ProfileActivity
import com.lornelix.core.ui.reseller_dashboard.ResellerDashboardRootActivity
import com.lornelix.core.ui.user.UserScreenRootActivity
import com.lornelix.core.ui.layouts_tags.view.LayoutSettingsActivity
import com.lornelix.core.ui.layouts_tags.view.LayoutsTagsActivity
import com.lornelix.core.ui.login.screen.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** Home jobs (H1–H3, H9) from the app's start: log in, land on the layouts screen. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app = AppDriver()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun logIn() {
        SessionManager.clear()
        SessionManager.setLastLayoutId("")
        SessionManager.setLastTag("")
        app.start(Intent(context, RootActivity::class.java))
        app.type("edit_email", "plain@harborview.example")
        app.type("edit_password", "Plain-pass-1")
        app.click("btn_login")
        app.click("No thanks")
        app.settle(2000)
        assertEquals(LayoutsTagsActivity::class.java, app.activity.javaClass)
    }

    @After
    fun stop() = app.shutdown()

    @Test
    fun layoutChipsAndTheFirstLayoutsCamerasAreShown() {
        assertTrue(app.texts().containsAll(listOf("Entrance", "Shop", "Storage", "Front door", "Back yard", "Lobby door view")))
        assertTrue(app.server.log.containsAll(listOf("GET /g/layout/list", "GET /g/list/devices", "GET /g/layout")))
    }

    @Test
    fun anotherChipShowsItsLayoutAndAnEmptyLayoutShowsTheEmptyState() {
        app.click("Shop")
        app.settle()
        assertTrue(app.texts().contains("Cash desk"))
        assertFalse(app.texts().contains("Front door"))
        app.click("Storage")
        app.settle()
        assertEquals(View.VISIBLE, app.find("emptyState").visibility)
    }

    @Test
    fun tagsModeFiltersTheCamerasByTag() {
        app.click("img_menu")
        app.click("Tags")
        app.settle(2000)
        assertEquals("tags", app.activity.intent.getStringExtra("type"))
        assertTrue(app.texts().containsAll(listOf("entrance", "indoor", "outdoor")))
        app.click("outdoor")
        app.settle()
        assertTrue(app.texts().containsAll(listOf("Front door", "Back yard")))
        assertFalse(app.texts().contains("Cash desk"))
    }

    @Test
    fun responderModeGroupsSharedResponderCamerasByOwnerAccount() {
        app.click("img_menu")
        app.click("First responder")
        app.settle(2000)
        app.click("Secure Office")
        app.settle()
        assertTrue(app.texts().contains("Harbor gate"))
        assertFalse(app.texts().contains("Front door"))
    }

    @Test
    fun sideMenuStartsTheScreensItLists() {
        app.follow = false
        mapOf(
            "Dashboard" to DashboardActivity::class.java, "Downloads" to DownloadsActivity::class.java,
            "Profile" to ProfileActivity::class.java, "Users" to UserScreenRootActivity::class.java,
            "Reseller accounts" to ResellerDashboardRootActivity::class.java, "Map" to MapsActivity::class.java
        ).forEach { (item, screen) ->
            app.click("img_menu")
            app.click(item)
            assertEquals(screen.name, app.started.last().component!!.className)
        }
    }

    @Test
    fun aNewLayoutMadeInLayoutSettingsIsStoredOnTheServer() {
        app.click("img_more")
        app.click("New layout")
        assertEquals(LayoutSettingsActivity::class.java, app.activity.javaClass)
        app.type("row_name", "Parking")
        app.click("btn_text")
        app.settle(2000)
        assertTrue(app.server.state.layouts.values.toString(), app.server.state.layouts.values.any { it.get("name").asString == "Parking" })
    }

    @Test
    fun editModeRemovesAPaneAndSavesTheLayout() {
        app.click("img_more")
        app.click("Edit layout")
        app.click("button_delete")
        app.click("button_edit_mode_save")
        app.settle()
        assertTrue(app.server.log.contains("PUT /g/layout"))
        assertEquals(2, app.server.state.layouts["l-1"]!!.getAsJsonObject("configuration").getAsJsonArray("panes").size())
    }

    @Test
    fun allCamerasOfTheLayoutTurnOffAfterTheConfirmation() {
        app.click("img_more")
        app.click("Turn off all cams")
        app.click("YES")
        app.settle()
        val frontDoor = app.server.state.devices["100c0001"]!!.get("device_status").asInt
        assertEquals(0, frontDoor and stubs.server.STATUS_ON)
        assertEquals(stubs.server.STATUS_ON, app.server.state.devices["100c0004"]!!.get("device_status").asInt and stubs.server.STATUS_ON)
    }

    @Test
    fun theCameraTileMenuOpensTheCamerasSettings() {
        app.follow = false
        app.click("btn_more")
        app.click("Camera settings")
        val settings = app.started.last()
        assertEquals(CameraSettingsRootActivity::class.java.name, settings.component!!.className)
        assertEquals("100c0001", settings.getStringExtra("cameraId"))
    }

    @Test
    fun searchFindsACameraByName() {
        app.click("img_search")
        assertTrue(app.texts().contains("Cash desk"))
        app.type("search_bar", "front")
        app.settle()
        val dialogTexts = app.texts()
        assertTrue(dialogTexts.toString(), dialogTexts.contains("Front door"))
        assertFalse(dialogTexts.toString(), dialogTexts.contains("Cash desk"))
    }

    @Test
    fun layoutSettingsDeleteTheSelectedLayoutAfterTheConfirmation() {
        app.click("img_more")
        app.click("Layout settings")
        assertEquals("l-1", app.activity.intent.getStringExtra("layoutId"))
        app.click("row_delete")
        app.click("DELETE")
        app.settle()
        assertFalse(app.server.state.layouts.containsKey("l-1"))
    }
}

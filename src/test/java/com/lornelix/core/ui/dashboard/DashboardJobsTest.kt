/*
 * Tests the Dashboard device list under Robolectric. The Before method logs in and opens the
 * Dashboard for every test, and each test then taps rows, types into forms and checks row texts or
 * the fake server state. rows() reads each adapter position by scrolling it into view and joining
 * its texts, and tapRow uses it to find a row by prefix and tap it. Some tests turn app.follow off
 * and check the recorded intents in app.started instead of the current activity.
 */
package com.lornelix.core.ui.dashboard

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import com.lornelix.core.component.row.EenSwitchRow
import com.lornelix.core.ui.camera_settings.view.CameraSettingsRootActivity
import com.lornelix.core.ui.settings.bridge.BridgeSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** Dashboard jobs from the app's start: log in, side menu, Dashboard. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {
    /**
     * A new instance per test, so each test gets its own driver and server state.
     */
    private val app = AppDriver()

    @Before
    fun openDashboard() {
        app.logIn()
        app.click("img_menu")
        app.click("Dashboard")
        app.settle(2000)
        // Fails every test early if the menu did not open the Dashboard.
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
    }

    @After
    fun stop() = app.shutdown()

    /** The texts of each row of the device list, top to bottom (scrolling through it). */
    private fun rows(): List<String> {
        val list = app.find("devices_recycler_view") as RecyclerView
        return (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            app.settle(100)
            // The !! means a position whose view isn't laid out after the 100 ms settle fails the
            // test rather than reading as empty.
            app.textsOf(list.layoutManager!!.findViewByPosition(position)!!).joinToString(" ")
        }
    }

    /** Scrolls the device list to the row that starts with [text] and taps it. */
    private fun tapRow(text: String) {
        val position = rows().indexOfFirst { it.startsWith(text) }
        val list = app.find("devices_recycler_view") as RecyclerView
        // rows() leaves the list scrolled to its end, so the list scrolls back to the match before
        // the view is looked up and tapped.
        list.scrollToPosition(position)
        app.settle(100)
        app.tap(list.layoutManager!!.findViewByPosition(position)!!)
    }

    @Test
    fun devicesAreListedUnderTheirBridgeThenSharedAvailableSwitchesAndUnsupported() {
        val rows = rows()
        // One header or sample row for each group, in the order expected: the bridge's own
        // cameras, then shared, available, managed switches and unsupported, with the add row
        // last.
        val order = listOf("Main bridge 6 Cameras", "Front door Online", "Cameras shared with me", "Harbor gate Online",
            "Available cameras", "Parking cam Main bridge", "Managed switches", "PoE switch Main bridge",
            "Unsupported cameras", "Old dome Main bridge", "Add new devices").map { rows.indexOf(it) }
        // Every entry must be present, and equality with the sorted indexes proves the order.
        assertTrue(rows.toString(), order.all { it >= 0 } && order == order.sorted())
    }

    @Test
    fun theFilterGroupsDevicesByTypeAndSearchMatchesNameIpAndTag() {
        app.click("img_custom")
        val grouped = rows()
        // The custom filter regroups by type: Cameras comes first, and Bridges comes after a
        // camera row.
        assertEquals("Cameras", grouped.first())
        assertTrue(grouped.indexOf("Bridges") > grouped.indexOf("Front door Online"))
        app.click("img_search")
        app.type("search_bar", "192.0.2.50")
        app.settle()
        // Searching by an IP address keeps the device with that address and drops the others.
        assertTrue(rows().contains("Parking cam Main bridge"))
        assertFalse(rows().contains("Front door Online"))
        app.type("search_bar", "outdoor")
        app.settle()
        // A tag search keeps both tagged cameras and drops Cash desk.
        assertTrue(rows().containsAll(listOf("Front door Online", "Back yard Online")))
        assertFalse(rows().contains("Cash desk Camera off"))
    }

    @Test
    fun theStatusOfADeviceChangesLiveOverTheWebsocket() {
        assertTrue(rows().contains("Front door Online"))
        // Publishing status 0 for Front door over the websocket must change that row's status text
        // while the Dashboard is open.
        app.publish("100c0001", "status", JsonPrimitive(0))
        app.until { !rows().contains("Front door Online") }
        assertFalse(rows().contains("Front door Online"))
    }

    @Test
    fun aBridgeAnAvailableCameraAndAnRtspCameraAddedFromTheDashboardAreListed() {
        tapRow("Add bridge")
        app.type("bridge_name", "Yard bridge")
        app.type("attach_id", "ATT-1234")
        app.click("btn_text")
        app.settle(2000)
        // A bridge added by name and attach id is listed after the post.
        assertTrue(rows().contains("Yard bridge"))
        tapRow("Parking cam")
        app.type("camera_name", "Parking")
        app.type("camera_port", "554")
        app.click("btn_text")
        app.settle(2000)
        val rows = rows()
        // The added camera must sit after index 0 and before the shared group, that is under its
        // bridge.
        assertTrue(rows.toString(), rows.indexOf("Parking Online") in 1 until rows.indexOf("Cameras shared with me"))
        // The added camera's service_status in the server must become ATTD.
        assertEquals("ATTD", app.server.state.devices["100c0005"]!!.get("service_status").asString)
        tapRow("Add camera")
        app.type("camera_name", "Gate cam")
        app.type("camera_ip_address", "192.0.2.70")
        app.type("camera_port", "554")
        app.click("row_tags")
        app.type("container_extended_text_chips", "gate")
        // The first btn_text confirms the tag chip and the second saves the form.
        app.click("btn_text")
        assertTrue(app.texts().contains("gate"))
        app.click("btn_text")
        app.settle(2000)
        assertTrue(rows().contains("Gate cam Online"))
        assertTrue(app.server.state.devices.values.any { it.get("name").asString == "Gate cam" && it.get("ip_address").asString == "192.0.2.70" })
        // Tags are stored as a JSON array, here holding only gate.
        assertEquals("[\"gate\"]", app.server.state.devices.values.first { it.get("name").asString == "Gate cam" }.get("tags").toString())
    }

    @Test
    fun theBridgeChoiceOfANewCameraOffersOnlyRealBridges() {
        tapRow("Add camera")
        app.click("row_bridge")
        val texts = app.texts()
        assertTrue(texts.toString(), texts.contains("Main bridge"))
        // The bridge picker lists Main bridge but not the Direct to cloud cameras group.
        assertFalse(texts.toString(), texts.contains("Direct to cloud cameras"))
    }

    @Test
    fun anUnsupportedCameraSendsASupportRequestWithTheNotes() {
        tapRow("Old dome")
        app.click("YES")
        app.type("make", "Acme")
        app.click("row_notes")
        app.type("edit_extended_text", "Mounted at the dock")
        app.click("btn_text")
        // Two saves: the first closes the notes editor and the second sends the form.
        app.click("btn_text")
        app.settle()
        // Exactly one feedback entry must exist. If there is none, the failure message carries the
        // server log and the screen texts.
        val message = app.server.state.feedback.singleOrNull()?.second?.get("message")?.asString ?: error(app.server.log.toString() + app.texts())
        assertTrue(message, message.contains("Old dome") && message.contains("Acme") && message.contains("Mounted at the dock"))
    }

    @Test
    fun aManagedSwitchPortTurnedOffStaysOffAndTheSwitchIsRebootedAndRenamed() {
        tapRow("PoE switch")
        // Walks up the parents from the Front door label to the nearest EenSwitchRow, the row that
        // holds that port's switch.
        val frontDoorPort = app.find("Front door").let { generateSequence(it) { v -> v.parent as? android.view.View }.first { v -> v is EenSwitchRow } }
        (frontDoorPort as EenSwitchRow).binding.itemSwitch.performClick()
        app.settle()
        val port = app.server.state.managedSwitches["sw-1"]!!.getAsJsonArray("port_details")[0].asJsonObject
        // The first port in the seed must now be disabled.
        assertFalse(port.get("enabled").asBoolean)
        app.click("rebootSwitchButton")
        app.click("powerCycleButton")
        // After the port toggle, reboot and power cycle, the log must hold three control posts in
        // all.
        assertEquals(3, app.server.log.count { it == "POST /g/managed_switch/control" })
        app.type("name_text_field", "Dock switch")
        app.settle()
        // The new name is saved after typing and a settle, with no save button pressed.
        assertEquals("Dock switch", app.server.state.managedSwitches["sw-1"]!!.get("name").asString)
        app.click("img_back")
        assertTrue(rows().contains("Dock switch Main bridge"))
    }

    @Test
    fun aNewBridgeWithoutCamerasCountsNoneAndOpensItsSettings() {
        tapRow("Add bridge")
        app.type("bridge_name", "Yard bridge")
        app.type("attach_id", "ATT-1234")
        app.click("btn_text")
        app.settle(2000)
        // A new bridge with no cameras is listed with the count 0 Cameras.
        assertTrue(rows().toString(), rows().contains("Yard bridge 0 Cameras"))
        tapRow("Yard bridge 0 Cameras")
        assertEquals(BridgeSettingsActivity::class.java, app.activity.javaClass)
        assertTrue(app.texts().toString(), app.texts().contains("Yard bridge"))
    }

    @Test
    fun theViewportsOfAFisheyeAreListedUnderItsCameraAndOpenItsSettings() {
        val rows = rows()
        val camera = rows.indexOf("Lobby fisheye Online")
        // The fisheye's two viewports must directly follow its row; any Online suffix is dropped
        // before comparing.
        assertEquals(rows.toString(), listOf("Lobby desk view", "Lobby door view"), rows.subList(camera + 1, camera + 3).map { it.removeSuffix(" Online") })
        app.follow = false
        tapRow("Lobby door view")
        // A viewport row opens the settings of its fisheye camera, 100c0004.
        assertEquals(CameraSettingsRootActivity::class.java.name, app.started.last().component!!.className)
        assertEquals("100c0004", app.started.last().getStringExtra("cameraId"))
    }

    @Test
    fun aCameraRowOpensCameraSettingsAndABridgeRowOpensBridgeSettings() {
        app.follow = false
        tapRow("Front door")
        assertEquals(CameraSettingsRootActivity::class.java.name, app.started.last().component!!.className)
        assertEquals("100c0001", app.started.last().getStringExtra("cameraId"))
        tapRow("Main bridge 6 Cameras")
        assertEquals(BridgeSettingsActivity::class.java.name, app.started.last().component!!.className)
        // The bridge header row opens bridge settings with the bridge id as an extra.
        assertEquals("10050001", app.started.last().getStringExtra("bridgeId"))
    }
}

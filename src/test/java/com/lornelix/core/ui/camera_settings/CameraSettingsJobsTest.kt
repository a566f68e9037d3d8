/*
 * Drives camera settings jobs end to end under Robolectric, with one AppDriver and its fake server
 * per test. A test may first change the server seed or users, then opens a camera's settings
 * through log in, side menu and Dashboard, taps, types and settles, and asserts on texts, the
 * server's request log or the camera JSON in the seed. Lists are read as one string per adapter
 * position by scrolling each position into view, so rows below the fold count too. The camera
 * getter reads the seed on every access, so it shows what the app has posted earlier in the same
 * test.
 */
package com.lornelix.core.ui.camera_settings

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lornelix.core.component.EenToolbar
import com.github.mikephil.charting.charts.BarChart
import com.lornelix.core.ui.camera_settings.view.CameraSettingsRootActivity
import com.lornelix.core.ui.camera_settings.view.motion.RegionView
import com.lornelix.core.ui.history_browser.HistoryBrowserActivity
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.lornelix.core.ui.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.server.str

/** Camera settings jobs from the app's start: log in, side menu, Dashboard, a camera. */
@RunWith(RobolectricTestRunner::class)
class CameraSettingsJobsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * driver and server state, which it can change before openSettings to set up its case.
     */
    private val app = AppDriver()

    /**
     * Runs after every test, whether it passed or failed, so no app or server outlives the test
     * that started it.
     */
    @After
    fun stop() = app.shutdown()

    /**
     * Opens the settings of the Dashboard row that starts with [camera]. The two 2000 ms settles
     * let the Dashboard list load and the settings screen finish loading before anything is read.
     * The final check fails at once if the tap led elsewhere.
     */
    private fun openSettings(camera: String = "Front door") {
        app.logIn()
        app.click("img_menu")
        app.click("Dashboard")
        app.settle(2000)
        app.tap(rowOf("devices_recycler_view", camera))
        app.settle(2000)
        assertEquals(CameraSettingsRootActivity::class.java, app.activity.javaClass)
    }

    /** The rows of a list, top to bottom (scrolling through it), each as its texts. */
    private fun rows(list: String): List<String> {
        // Covers every adapter position, not only the children on screen. A position whose view
        // still isn't laid out after the scroll yields an empty string, so list indexes stay equal
        // to adapter positions.
        val recycler = app.find(list) as RecyclerView
        return (0 until recycler.adapter!!.itemCount).map { position -> row(recycler, position)?.let { app.textsOf(it).joinToString(" ") } ?: "" }
    }

    private fun row(recycler: RecyclerView, position: Int): View? {
        // A layout manager only finds views it has laid out, so the list scrolls first and the 100
        // ms settle lets that layout happen; the lookup can still return null.
        recycler.scrollToPosition(position)
        app.settle(100)
        return recycler.layoutManager!!.findViewByPosition(position)
    }

    /** The (first or last) row of the list that starts with [text]. */
    private fun rowOf(list: String, text: String, last: Boolean = false): View {
        // Matches by prefix on the joined texts, so "Name" finds "Name Front door". With last =
        // true the final match wins, for a title that begins more than one row.
        val position = rows(list).let { r -> if (last) r.indexOfLast { it.startsWith(text) } else r.indexOfFirst { it.startsWith(text) } }
        // A missing row fails here with its text instead of reaching row() with -1.
        assertTrue("no row $text", position >= 0)
        // rows() left the list scrolled to its end, so the view is fetched again through row(),
        // which scrolls back to the position.
        return row(app.find(list) as RecyclerView, position)!!
    }

    private fun tapSetting(text: String, last: Boolean = false) = app.tap(rowOf("recycler_settings", text, last))

    /** Types into the editable row [title] of the settings and ends the entry with the action key. */
    private fun edit(title: String, text: String) {
        // Takes the first EditText in the row's view tree in pre-order. Passing the field's own
        // imeOptions as the action makes the editor-action listener see the key the keyboard would
        // send; the tests in this class rely on that to validate and to save.
        val field = allViews(rowOf("recycler_settings", title)).first { it is EditText } as EditText
        field.setText(text)
        field.onEditorAction(field.imeOptions)
        app.settle(2000)
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order, so first { }
     * finds the topmost match in layout order. A leaf gives a one-element list.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /**
     * A getter, not a stored value. Each read goes back to the server seed for camera 100c0001, so
     * assertions see what the app's posts wrote there, and a test can edit it before openSettings
     * to change what the app loads.
     */
    private val camera get() = app.server.state.seed.getAsJsonObject("camera_details").getAsJsonObject("100c0001")

    @Test
    fun theSettingsListShowsItsSectionsByAccessAndTheSnapshot() {
        openSettings()
        val rows = rows("recycler_settings")
        // Each title is looked up as a whole row first and by prefix otherwise, so a header that
        // carries extra texts still counts. Any -1 fails the check, and equality with the sorted
        // list proves the order.
        val sections = listOf("Camera", "Retention", "Preview video", "Full video recording", "Audio", "Location", "Metrics",
            "Camera I/O", "Delete camera").map { rows.indexOf(it).let { i -> if (i < 0) rows.indexOfFirst { r -> r.startsWith(it) } else i } }
        assertTrue(rows.toString(), sections.all { it >= 0 } && sections == sections.sorted())
        assertTrue(rows.contains("Name Front door"))
        assertFalse(rows.any { it.startsWith("Fisheye") })
        assertTrue((app.find("toolbar") as EenToolbar).showSnapshot)
        assertTrue(app.server.log.containsAll(listOf("GET /g/device", "GET /g/list/users", "GET /asset/prev/image.jpeg")))
    }

    @Test
    fun aUserWithoutCameraRightsSeesNeitherTheEditableRowsNorDelete() {
        // Gson's add replaces the user's permissions with an empty array before log in, so the app
        // loads a user with no rights.
        app.server.state.users["u-plain"]!!.add("permissions", com.google.gson.JsonArray())
        openSettings()
        val rows = rows("recycler_settings")
        assertTrue(rows.toString(), rows.contains("Status Online"))
        assertFalse(rows.toString(), rows.any { it.startsWith("Name") || it in listOf("Retention", "Location", "Metrics", "Delete camera") })
    }

    @Test
    fun renamingTheCameraIsSavedAndShownInTheSettingsAndOnTheDashboard() {
        openSettings()
        edit("Name", "Front entrance")
        assertTrue(app.server.log.contains("POST /g/device"))
        // The rename must reach the server's device record, not only the screen.
        assertEquals("Front entrance", app.server.state.devices["100c0001"]!!.str("name"))
        assertTrue(rows("recycler_settings").contains("Name Front entrance"))
        // After back, the Dashboard must show the new name rather than the one it listed before
        // the settings opened.
        app.back()
        app.settle(2000)
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
        assertTrue(app.texts().toString(), app.texts().contains("Front entrance"))
    }

    @Test
    fun eachEditableFieldRefusesABadValueWithItsMessage() {
        openSettings()
        // Each pair is a field title and a value that field must refuse. The error is read right
        // after the action key, before any settle.
        for ((title, bad) in listOf("Floor" to "second", "Latitude" to "200", "Camera username" to "front cam")) {
            val field = allViews(rowOf("recycler_settings", title)).first { it is EditText } as EditText
            field.setText(bad)
            field.onEditorAction(field.imeOptions)
            assertEquals(title, "Invalid value", field.error)
        }
        app.settle()
        // After settling, no device post may have gone out for any refused value. The valid Floor
        // that follows shows the same path does save.
        assertFalse(app.server.log.contains("POST /g/device"))
        edit("Floor", "3")
        // The typed "3" is stored as the number 3 in the camera's settings.
        assertEquals(3, camera.getAsJsonObject("settings").get("floor").asInt)
    }

    @Test
    fun aSwitchAnOptionAndNotesEachUpdateTheCamera() {
        openSettings()
        tapSetting("Audio enabled")
        app.settle(2000)
        // Active settings keep their value under v; audio_enabled must read false after the row
        // tap.
        assertFalse(camera.getAsJsonObject("camera_parameters").getAsJsonObject("active_settings").getAsJsonObject("audio_enabled").get("v").asBoolean)
        tapSetting("Quality")
        // Quality opens a list of choices, and tapping "high" saves preview_quality.
        app.click("high")
        app.settle(2000)
        assertEquals("high", camera.getAsJsonObject("camera_parameters").getAsJsonObject("active_settings")
            .getAsJsonObject("preview_quality").get("v").asString)
        tapSetting("Notes")
        // Notes open a separate text editor, saved with its btn_text button.
        app.type("edit_extended_text", "Watch the step")
        app.click("btn_text")
        app.settle(2000)
        assertEquals("Watch the step", camera.getAsJsonObject("settings").get("notes").asString)
        assertTrue(rows("recycler_settings").contains("Notes Watch the step"))
    }

    @Test
    fun theAudioSwitchOfACameraWithoutCloudPreviewOnlyIsSavedWithoutAWarning() {
        // With preview_only_cloud_retention at 0, the audio switch must save straight away, and no
        // confirmation text may appear.
        camera.getAsJsonObject("settings").addProperty("preview_only_cloud_retention", 0)
        openSettings()
        // Taps the switch widget inside the row rather than the row itself.
        app.tap(allViews(rowOf("recycler_settings", "Audio enabled")).first { it is CompoundButton })
        app.settle(2000)
        assertFalse(app.texts().contains("Changing this setting affects the camera's cloud preview. Continue?"))
        assertTrue(app.server.log.contains("POST /g/device"))
    }

    @Test
    fun informationRowsAndThePasswordScreen() {
        openSettings()
        tapSetting("Information")
        // The Information sub list is read in the same way as the main list.
        val info = rows("recycler_sub_settings")
        assertTrue(info.toString(), info.containsAll(listOf("Manufacturer Harborview Optics", "Model HV-200", "Default web username admin")))
        // back returns to the main list before the password row is tapped.
        app.back()
        tapSetting("Camera password")
        app.type("camera_password", "new-pass-22")
        app.click("btn_text")
        app.settle(2000)
        assertEquals("new-pass-22", camera.getAsJsonObject("settings").get("password").asString)
    }

    @Test
    fun theMetricsChartRedrawsPerTypeAndPeriod() {
        openSettings()
        // last = true picks the final row that starts with Metrics. Opening the chart must request
        // camera bandwidth.
        tapSetting("Metrics", last = true)
        assertTrue(app.server.log.contains("GET /g/metric/camerabandwidth"))
        val chart = app.find("chart") as BarChart
        // Reads the bar heights afresh on each call, so every assertion sees the chart as redrawn
        // by the last click.
        fun bars() = chart.data.dataSet.values.map { it.y }
        // The default period gives 25 bars, the last of height 1.5.
        assertEquals(25, bars().size)
        assertEquals(1.5f, bars().last())
        app.click("12h")
        // Period and type combine: 12h gives three bars, 7d one, Storage over 7d a single 990, and
        // Delta storage after going back to 12h two bars.
        assertEquals(listOf(1.2f, 1.7f, 1.5f), bars())
        app.click("7d")
        assertEquals(listOf(1.5f), bars())
        app.click("Storage")
        assertEquals(listOf(990f), bars())
        app.click("12h")
        app.click("Delta storage")
        assertEquals(listOf(24f, 22f), bars())
    }

    @Test
    fun motionShowsSensitivityObjectSizeAndTheRegionsOverTheSnapshot() {
        openSettings()
        tapSetting("Motion")
        // Motion shows the overall sensitivity as 60%, lists one row per region with its own
        // percent, and selects object size segment 1, the second one.
        assertTrue(app.texts().contains("60%"))
        assertEquals(listOf("Doorway 70%", "Street 30%"), rows("regions_list"))
        assertEquals(1, (app.find("object_size_segment") as SegmentedButtonGroup).position)
        val canvas = app.find("canvas_holder") as android.view.ViewGroup
        // Exactly one RegionView per region must be drawn in the canvas over the snapshot image.
        assertEquals(2, (0 until canvas.childCount).count { canvas.getChildAt(it) is RegionView })
        assertTrue((app.find("iv_snapshot") as android.widget.ImageView).drawable != null)
    }

    @Test
    fun theFisheyeViewportsAreListedEditedAndSaved() {
        openSettings("Lobby fisheye")
        tapSetting("Viewports")
        // Lobby fisheye starts with two viewports, and the list ends with a New viewport row after
        // them.
        assertEquals(listOf("Door view", "Desk view", "New viewport"), rows("recyclerSettingViewports"))
        app.tap(rowOf("recyclerSettingViewports", "Desk view"))
        app.type("nameTextField", "Reception view")
        app.click("btn_text")
        app.settle(2000)
        // Viewport names are stored Base64-encoded in the seed's composites, so they are decoded
        // before comparing. The set comparison ignores the order of the composites.
        val composites = app.server.state.seed.getAsJsonObject("camera_details").getAsJsonObject("100c0004")
            .getAsJsonObject("camera_parameters").getAsJsonObject("active_settings").getAsJsonObject("briderio_composites").getAsJsonArray("composites")
        val names = composites.map { String(java.util.Base64.getDecoder().decode(it.asJsonObject.str("name"))) }
        assertEquals(setOf("Door view", "Reception view"), names.toSet())
    }

    @Test
    fun aNewViewportOpensInTheEditorAndItsSaveListsIt() {
        openSettings("Lobby fisheye")
        tapSetting("Viewports")
        app.tap(rowOf("recyclerSettingViewports", "New viewport"))
        app.type("nameTextField", "Stair view")
        app.click("btn_text")
        // The list shows the camera as the server returns it after the save.
        app.until { "Stair view" in rows("recyclerSettingViewports") }
        // The new viewport goes after the existing ones and before the New viewport row.
        assertEquals(listOf("Door view", "Desk view", "Stair view", "New viewport"), rows("recyclerSettingViewports"))
        assertTrue(app.server.log.contains("POST /g/device"))
    }

    @Test
    fun aViewportsTypeAndPanZoomAreSavedAndAnotherIsDeleted() {
        openSettings("Lobby fisheye")
        // Maps each composite's id to its panes array, read fresh from the seed on each call.
        fun composites() = app.server.state.seed.getAsJsonObject("camera_details").getAsJsonObject("100c0004")
            .getAsJsonObject("camera_parameters").getAsJsonObject("active_settings").getAsJsonObject("briderio_composites")
            .getAsJsonArray("composites").associate { it.asJsonObject.str("id") to it.asJsonObject.getAsJsonArray("panes") }
        tapSetting("Viewports")
        app.tap(rowOf("recyclerSettingViewports", "Door view"))
        app.click("viewportRow")
        // Switches Door view's layout to Quad, then opens the pan-zoom view.
        app.click("Quad")
        app.click("vptzImageView")
        val texture = app.find("textureView") as android.view.TextureView
        app.pinch(texture, out = true)
        // After a pinch out, the TextureView's transform must no longer be the identity.
        assertFalse(texture.getTransform(null).isIdentity)
        app.click("btn_text")
        app.settle(2000)
        // Composite 100e0001, the Door view that remains after the delete below, must be saved
        // with four panes for the Quad layout.
        assertEquals(4, composites()["100e0001"]!!.size())
        // The save returned to the viewports list.
        app.tap(rowOf("recyclerSettingViewports", "Desk view"))
        app.click("deleteButton")
        app.click("YES")
        app.settle(2000)
        // Deleting Desk view after the YES confirmation leaves only Door view's composite in the
        // seed.
        assertEquals(setOf("100e0001"), composites().keys)
        app.until { "Desk view" !in rows("recyclerSettingViewports") }
        assertEquals(listOf("Door view", "New viewport"), rows("recyclerSettingViewports"))
    }

    @Test
    fun cameraIoPicksAlertRecipientsAndTestsAnOutput() {
        openSettings()
        tapSetting("Inputs")
        // The Inputs screen lists the camera's input by name, and its recipient picker offers All
        // and each user.
        assertTrue(app.texts().contains("Front door contact"))
        app.click("text_item_who")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("All", "Pat Plain")))
        // Two backs: the first closes the picker, the second leaves the Inputs screen.
        app.back()
        app.back()
        tapSetting("Outputs")
        app.click("btnTest")
        app.settle(2000)
        // The output's test button must set the Relay output state in the seed to active.
        assertEquals("active", camera.getAsJsonObject("camera_parameters").getAsJsonObject("active_settings")
            .getAsJsonObject("camera_io_output_state").getAsJsonObject("v").str("Relay"))
    }

    @Test
    fun anAlertAddedWithItsRecipientsAndOneRemovedAreSaved() {
        openSettings()
        // The names of the scheduled alerts, read fresh from the seed on each call.
        fun alerts() = camera.getAsJsonObject("camera_parameters").getAsJsonObject("user_settings")
            .getAsJsonObject("camera_scheduled_alerts").keySet()
        tapSetting("Outputs")
        app.click("btn_text")
        app.settle(2000)
        // Saving the Outputs screen unchanged keeps the single Door alert.
        assertEquals(setOf("Door"), alerts())
        tapSetting("Outputs")
        app.click("switch_alert")
        // Switching the alert on shows the 24 hours schedule.
        assertTrue(app.texts().toString(), app.texts().contains("24 hours"))
        app.click("text_item_who")
        app.click("All")
        app.click("Pat Plain")
        app.back()
        // Tapping All and then one user narrows the recipients to that user, and after back the
        // summary line shows that user's name.
        assertEquals("Pat Plain", (app.find("text_item_who") as android.widget.TextView).text.toString())
        app.click("btn_text")
        app.settle(2000)
        assertEquals(setOf("Door", "Relay"), alerts())
        // Recipients are stored per alert name as a JSON array of user ids.
        assertEquals("[\"u-plain\"]", camera.getAsJsonObject("settings").getAsJsonObject("alert_notifications")["Relay"].toString())
        tapSetting("Inputs")
        app.click("switch_alert")
        app.click("btn_text")
        app.settle(2000)
        // Switching the Door input's alert off and saving removes it, which leaves only Relay.
        assertEquals(setOf("Relay"), alerts())
    }

    @Test
    fun theAlertLevelPickedForAnInputIsSaved() {
        openSettings()
        tapSetting("Inputs")
        app.click("levelRbRight")
        app.click("btn_text")
        app.settle(2000)
        // Picking levelRbRight stores [0] as Door's alert level.
        assertEquals("[0]", camera.getAsJsonObject("settings").getAsJsonObject("alert_levels")["Door"].toString())
    }

    @Test
    fun alertRecipientsNoLongerAmongTheUsersShowAsTheirIds() {
        // Seeds recipients before the app loads them; u-gone matches none of the users.
        camera.getAsJsonObject("settings").add("alert_notifications",
            com.google.gson.JsonParser.parseString("""{"Door": ["u-gone", "u-plain"], "Relay": ["u-gone"]}"""))
        openSettings()
        // The recipient summary is looked up by id inside the sub list.
        fun who() = (allViews(app.find("recycler_sub_settings")).first { it.id == com.lornelix.mobotix.android.R.id.text_item_who }
            as android.widget.TextView).text.toString()
        tapSetting("Inputs")
        // An unknown user shows as its raw id, and further recipients collapse into a count: Door,
        // with two ids, shows the first plus (1 More), and Relay, with one, shows just the id.
        assertEquals("u-gone (1 More)", who())
        app.back()
        tapSetting("Outputs")
        assertEquals("u-gone", who())
    }

    @Test
    fun aPreviewOnlyRetentionAboveTwoYearsShowsAsTwoYears() {
        // A cloud_setting of 1095 must be displayed as 2 Years.
        camera.getAsJsonObject("settings").addProperty("cloud_setting", 1095)
        openSettings()
        assertTrue(rows("recycler_settings").toString(), rows("recycler_settings").contains("Cloud retention 2 Years"))
    }

    @Test
    fun theRetentionOptionsOfACameraWithoutPreviewOnlyStartWithNoneOnAPlainBridge() {
        camera.getAsJsonObject("settings").addProperty("preview_only_cloud_retention", 0)
        openSettings()
        tapSetting("Cloud retention")
        val options = rows("recycler_setting_options")
        // With no preview-only retention, the options begin with None and then 2 Days.
        assertTrue(options.toString(), options[0].startsWith("None") && options[1].startsWith("2 Days"))
    }

    @Test
    fun deletingTheCameraAfterTheConfirmationRemovesItFromTheDashboard() {
        openSettings("Cash desk")
        tapSetting("Delete camera")
        app.click("DELETE")
        // Waits for the activity to change rather than for a fixed time.
        app.until { app.activity is DashboardActivity }
        assertTrue(app.server.log.contains("DELETE /g/device"))
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
        assertFalse(app.texts().contains("Cash desk"))
        // Front door must still be listed, so only the deleted camera left the Dashboard.
        assertTrue(app.texts().contains("Front door"))
    }

    @Test
    fun thePreviewInTheToolbarStartsTheHistoryBrowserUnderTheCamerasName() {
        openSettings()
        app.click("snapshot_container")
        assertEquals(HistoryBrowserActivity::class.java, app.activity.javaClass)
        // The toolbar snapshot starts the history browser with the camera id as an extra, and that
        // screen shows the camera's name.
        assertEquals("100c0001", app.activity.intent.getStringExtra("cameraId"))
        assertEquals("Front door", (app.find("cameraNameTextView") as android.widget.TextView).text.toString())
    }

    @Test
    fun theCustomScheduleRangeIsHoursThenMinutes() {
        openSettings()
        tapSetting("Inputs")
        val list = app.find("recycler_sub_settings") as RecyclerView
        (allViews(list).first { it is android.widget.Spinner && it.id == com.lornelix.mobotix.android.R.id.spinner_when } as android.widget.Spinner).setSelection(3)
        app.settle()
        // Reads the adapter's pending schedules, since nothing is saved here. The range code gives
        // hours then minutes for the start and for the end.
        assertEquals("08:15-10:30", (list.adapter as app.camera.settings.io.CameraIOSettingsAdapter).schedulesToSave["Door"]!!.whenCodeName)
    }
}

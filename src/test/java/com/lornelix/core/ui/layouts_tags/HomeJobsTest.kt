/*
 * Robolectric tests of the layouts home screen, each starting from a logged-in app on
 * LayoutsTagsActivity. logIn runs before every test and stop shuts the driver down after it. Tests
 * act through AppDriver by visible text or view id name. They then check on-screen texts, started
 * activities, or what the local server logged and now stores in its layouts and devices. Several
 * read layout l-1 on the server, which is the layout the settings screen opens as the selected
 * one.
 */
package com.lornelix.core.ui.layouts_tags

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import com.lornelix.core.component.EenDevicePreviewView
import com.lornelix.core.component.select.SelectActivity
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.ui.camera_settings.view.CameraSettingsRootActivity
import com.lornelix.core.ui.dashboard.DashboardActivity
import com.lornelix.core.ui.downloads.view.DownloadsActivity
import com.lornelix.core.ui.maps.view.MapsActivity
import com.lornelix.core.ui.profile.ProfileActivity
import com.lornelix.core.ui.user.UserScreenRootActivity
import com.lornelix.core.ui.layouts_tags.view.LayoutAddCamerasActivity
import com.lornelix.core.ui.layouts_tags.view.LayoutSettingsActivity
import com.lornelix.core.ui.layouts_tags.view.LongPressPreviewFragment
import com.lornelix.mobotix.android.R
import com.lornelix.core.ui.layouts_tags.view.LayoutsTagsActivity
import com.lornelix.core.ui.login.screen.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import stubs.server.previewColour

/** Home jobs from the app's start: log in, land on the layouts screen. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * JUnit builds a fresh instance, and so a fresh driver, for each test.
     */
    private val app = AppDriver()

    @Before
    fun logIn() {
        // Clearing both remembered choices makes every test start from the same layout rather than
        // one a previous test left selected.
        SessionManager.setLastLayoutId("")
        SessionManager.setLastTag("")
        app.logIn()
        // Landing on any other screen fails every test here, before its body runs.
        assertEquals(LayoutsTagsActivity::class.java, app.activity.javaClass)
    }

    @After
    fun stop() = app.shutdown()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun layoutChipsAndTheFirstLayoutsCamerasAreShownWithTheirPreviews() {
        // Chips for the three layouts and the first layout's three cameras are all on screen,
        // after the layout and device lists were fetched.
        assertTrue(app.texts().containsAll(listOf("Entrance", "Shop", "Storage", "Front door", "Back yard", "Lobby door view")))
        assertTrue(app.server.log.containsAll(listOf("GET /g/layout/list", "GET /g/list/devices", "GET /g/layout")))
        // Each tile draws the stand-in server's preview of its camera (one colour per camera id) over its card.
        val grid = app.find("recyclerView") as RecyclerView
        // Each grid cell's first child is cast to the preview view.
        val tiles = (0 until grid.childCount).map { (grid.getChildAt(it) as ViewGroup).getChildAt(0) as EenDevicePreviewView }
        val cameras = listOf("100c0001", "100c0002", "100e0001")
        // Maps every tile to the camera whose preview colour is closest. The result, in grid
        // order, must equal cameras.
        assertEquals(cameras, tiles.map { tile ->
            val image = tile.binding.devicePreview.binding.cameraPreview
            // The image must be visible and laid out larger than 100 by 50 px.
            assertTrue(image.isShown && image.width > 100 && image.height > 50)
            // Samples the bitmap's centre pixel.
            val pixel = (image.drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
            // Closeness is the sum of absolute differences over the three low bytes of the ARGB
            // int (blue at shift 0, green at 8, red at 16), with alpha ignored. Taking the nearest
            // match lets small shifts from scaling still map to the right camera.
            cameras.minBy { id -> (0..2).sumOf { Math.abs((pixel shr it * 8 and 0xFF) - (previewColour(id) shr it * 8 and 0xFF)) } }
        })
    }

    @Test
    fun anotherChipShowsItsLayoutAndAnEmptyLayoutShowsTheEmptyState() {
        app.click("Shop")
        // settle lets the chip switch load the Shop layout before texts are read.
        app.settle()
        assertTrue(app.texts().contains("Cash desk"))
        assertFalse(app.texts().contains("Front door"))
        app.click("Storage")
        app.settle()
        // Storage holds no cameras, so the empty state view is visible.
        assertEquals(View.VISIBLE, app.find("emptyState").visibility)
    }

    @Test
    fun aSwipeOnTheGridShowsTheNextLayoutAndAPinchShowsMoreColumns() {
        val grid = app.find("recyclerView") as RecyclerView
        // A left swipe moves to the next layout, Shop.
        app.swipe(grid, left = true)
        assertTrue(app.texts().contains("Cash desk"))
        val columns = (grid.layoutManager as GridLayoutManager).spanCount
        // A pinch in adds exactly one column. The grid is looked up again before reading
        // spanCount.
        app.pinch(grid, out = false)
        assertEquals(columns + 1, ((app.find("recyclerView") as RecyclerView).layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun tagsModeFiltersTheCamerasByTag() {
        app.click("img_menu")
        app.click("Tags")
        app.settle(2000)
        // Tags mode reopens the screen with type set to tags in its intent.
        assertEquals("tags", app.activity.intent.getStringExtra("type"))
        assertTrue(app.texts().containsAll(listOf("entrance", "indoor", "outdoor")))
        app.click("outdoor")
        app.settle()
        assertTrue(app.texts().containsAll(listOf("Front door", "Back yard")))
        assertFalse(app.texts().contains("Cash desk"))
    }

    @Test
    fun aTagShowsOnlyTheCamerasThatCarryThatTag() {
        // Gives device 100c0003 the tag door in the server's state before Tags mode is opened.
        app.server.state.devices["100c0003"]!!.add("tags", com.google.gson.JsonArray().apply { add("door") })
        app.click("img_menu")
        app.click("Tags")
        app.settle(2000)
        app.click("door")
        app.settle()
        assertTrue(app.texts().contains("Cash desk"))
        // "outdoor" holds the word but is another tag.
        assertFalse(app.texts().contains("Front door"))
    }

    @Test
    fun backLeavesEditModeFirstAndThenClosesTheLayoutsScreen() {
        val home = app.activity
        app.click("img_more")
        app.click("Edit layout")
        // The first back only leaves edit mode, so the screen is not finishing yet.
        app.back()
        assertFalse(home.isFinishing)
        app.back()
        assertTrue(home.isFinishing)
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
        // With follow off, each menu item's target is checked through the last intent in
        // app.started.
        app.follow = false
        mapOf(
            "Dashboard" to DashboardActivity::class.java, "Downloads" to DownloadsActivity::class.java,
            "Profile" to ProfileActivity::class.java, "Users" to UserScreenRootActivity::class.java,
            "Map" to MapsActivity::class.java
        ).forEach { (item, screen) ->
            app.click("img_menu")
            app.click(item)
            // Compared by class name through the intent's component.
            assertEquals(screen.name, app.started.last().component!!.className)
        }
        // Reseller accounts are a master user's.
        app.click("img_menu")
        // The menu is opened again to check that this user is not offered the item.
        assertFalse(app.texts().contains("Reseller accounts"))
    }

    @Test
    fun logOutFromTheSideMenuEndsTheSessionAndShowsTheSignIn() {
        app.click("img_menu")
        app.click("Log out")
        // Log out must remove the push token and end the session on the server, clear the current
        // user and return to RootActivity.
        assertTrue(app.server.log.containsAll(listOf("DELETE /g/push_token", "POST /g/aaa/logout")))
        assertTrue(app.server.state.sessions.isEmpty())
        assertNull(SessionManager.currentUser)
        assertEquals(RootActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun aNewLayoutMadeInLayoutSettingsIsStoredOnTheServer() {
        app.click("img_more")
        app.click("New layout")
        assertEquals(LayoutSettingsActivity::class.java, app.activity.javaClass)
        app.type("row_name", "Parking")
        app.click("btn_text")
        app.settle(2000)
        // On failure the message lists every layout stored on the server.
        assertTrue(app.server.state.layouts.values.toString(), app.server.state.layouts.values.any { it.get("name").asString == "Parking" })
    }

    @Test
    fun camerasPickedInAddCamerasAreSavedToTheLayoutAndShown() {
        app.click("img_more")
        app.click("Add cameras")
        assertEquals(LayoutAddCamerasActivity::class.java, app.activity.javaClass)
        app.click("Cash desk")
        app.click("btn_text")
        app.settle(2000)
        assertEquals(LayoutsTagsActivity::class.java, app.activity.javaClass)
        val panes = app.server.state.layouts["l-1"]!!.getAsJsonObject("configuration").getAsJsonArray("panes")
        // The three panes of l-1 plus Cash desk make 4.
        assertEquals(4, panes.size())
        assertTrue(app.texts().contains("Cash desk"))
    }

    @Test
    fun editModeRemovesAPaneAndSavesTheLayout() {
        app.click("img_more")
        app.click("Edit layout")
        app.click("button_delete")
        app.click("button_edit_mode_save")
        app.settle()
        assertTrue(app.server.log.contains("PUT /g/layout"))
        // Deleting one of the three panes and saving leaves 2 on the server.
        assertEquals(2, app.server.state.layouts["l-1"]!!.getAsJsonObject("configuration").getAsJsonArray("panes").size())
    }

    @Test
    fun editModeDragsATileToTheFrontAndSavesTheNewOrder() {
        app.click("img_more")
        app.click("Edit layout")
        val grid = app.find("recyclerView") as RecyclerView
        // Despite its name, the point is 40 px right and 20 px down from the tile's top-left, in
        // window coordinates.
        fun centre(position: Int) = IntArray(2).also { grid.layoutManager!!.findViewByPosition(position)!!.getLocationInWindow(it) }
            .let { floatArrayOf(it[0] + 40f, it[1] + 20f) }
        val (fromX, fromY) = centre(1).let { it[0] to it[1] }
        // The dragged tile swaps once it passes the first tile's left edge.
        val (toX, toY) = centre(0).let { it[0] - 30 to it[1] }
        // All events share one downTime so they form one gesture. The 1000 ms hold after
        // ACTION_DOWN lets a long press start the drag.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        app.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, fromX, fromY))
        app.settle(1000)
        (1..10).forEach { step ->
            app.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10))
            app.settle(50)
        }
        app.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toX, toY))
        app.settle()
        app.click("button_edit_mode_save")
        app.settle()
        val panes = app.server.state.layouts["l-1"]!!.getAsJsonObject("configuration").getAsJsonArray("panes")
        // The first two cameras swap and the third keeps its place.
        assertEquals(listOf("100c0002", "100c0001", "100e0001"), panes.map { it.asJsonObject.getAsJsonArray("cameras")[0].asString })
    }

    @Test
    fun allCamerasOfTheLayoutTurnOffAfterTheConfirmation() {
        app.click("img_more")
        app.click("Turn off all cams")
        app.click("YES")
        app.settle()
        val frontDoor = app.server.state.devices["100c0001"]!!.get("device_status").asInt
        // STATUS_ON is tested as a bit of device_status. It is cleared for a camera of the layout,
        // while 100c0004, which is not among its tiles, keeps it.
        assertEquals(0, frontDoor and stubs.server.STATUS_ON)
        assertEquals(stubs.server.STATUS_ON, app.server.state.devices["100c0004"]!!.get("device_status").asInt and stubs.server.STATUS_ON)
    }

    @Test
    fun theCameraTileMenuOpensTheCamerasSettings() {
        app.follow = false
        app.click("btn_more")
        app.click("Camera settings")
        // The last started intent opens camera settings for the first tile's camera.
        val settings = app.started.last()
        assertEquals(CameraSettingsRootActivity::class.java.name, settings.component!!.className)
        assertEquals("100c0001", settings.getStringExtra("cameraId"))
    }

    @Test
    fun aLongPressOnATileOpensItsQuickPreviewUntilATapOutsideIt() {
        app.longPress("preview_card")
        val fragments = (app.activity as LayoutsTagsActivity).supportFragmentManager
        // The quick preview is a fragment in longPressPreviewContainer, showing the pressed tile's
        // name.
        val preview = fragments.findFragmentById(R.id.longPressPreviewContainer) as LongPressPreviewFragment
        assertEquals("Front door", preview.requireView().findViewById<TextView>(R.id.device_name_text).text.toString())
        app.click("previewContainerBackground")
        // A tap on the background removes the fragment.
        assertNull(fragments.findFragmentById(R.id.longPressPreviewContainer))
    }

    @Test
    fun aPreviewPublishedOverTheWebsocketShowsItsTimeOnTheTile() {
        // Flattens the view tree depth-first, listing each parent before its children.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val tile = views(app.activity.window.decorView).filterIsInstance<EenDevicePreviewView>()
            .first { it.binding.deviceNameText.text == "Front door" }
        // No timestamp shows before a preview is published.
        assertEquals(View.GONE, tile.binding.timestamp.visibility)
        // Publishes a pre message with a timestamp for Front door, and until waits for the tile to
        // show a time.
        app.publish("100c0001", "pre", JsonPrimitive("20261215083000.000"))
        app.until { tile.binding.timestamp.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, tile.binding.timestamp.visibility)
        assertTrue(tile.binding.timestamp.text.isNotBlank())
    }

    @Test
    fun aCameraTurnedOffFromItsTileIsOffOnTheServerAndItsMenuThenOffersTurnOn() {
        app.click("btn_more")
        app.click("Turn off camera")
        app.click("Yes")
        // Waits until a tile shows Camera off, then checks the STATUS_ON bit on the server.
        app.until { "Camera off" in app.texts() }
        assertEquals(0, app.server.state.devices["100c0001"]!!.get("device_status").asInt and stubs.server.STATUS_ON)
        app.click("btn_more")
        // After turning off, only Turn on camera has a click listener in the menu.
        assertTrue(app.find("Turn on camera").hasOnClickListeners())
        assertFalse(app.find("Turn off camera").hasOnClickListeners())
    }

    @Test
    fun aStatusPublishedOverTheWebsocketShowsOnThatCamerasTile() {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun status(name: String) = views(app.activity.window.decorView).filterIsInstance<EenDevicePreviewView>()
            .first { it.binding.deviceNameText.text == name }.binding.deviceStatusText.takeIf { it.isShown }?.text?.toString()
        assertNull(status("Back yard"))
        app.publish("100c0002", "status", JsonPrimitive(stubs.server.STATUS_ONLINE))
        // The published status reaches only Back yard: it shows Camera off, while Front door's
        // tile still shows none.
        app.until { status("Back yard") != null }
        assertEquals("Camera off", status("Back yard"))
        assertNull(status("Front door"))
    }

    @Test
    fun searchFindsACameraByName() {
        app.click("img_search")
        // Search lists all cameras before any query.
        assertTrue(app.texts().contains("Cash desk"))
        // The lowercase query matches Front door and filters Cash desk out.
        app.type("search_bar", "front")
        app.settle()
        val dialogTexts = app.texts()
        assertTrue(dialogTexts.toString(), dialogTexts.contains("Front door"))
        assertFalse(dialogTexts.toString(), dialogTexts.contains("Cash desk"))
    }

    @Test
    fun layoutSettingsSaveTheAspectRatioAndCamerasPerRowPickedInTheirLists() {
        app.click("img_more")
        app.click("Layout settings")
        app.click("row_aspect_ratio")
        assertEquals(SelectActivity::class.java, app.activity.javaClass)
        app.click("4:3")
        app.click("row_max_cameras")
        app.click("3")
        assertEquals(LayoutSettingsActivity::class.java, app.activity.javaClass)
        app.click("btn_text")
        app.settle()
        val settings = app.server.state.layouts["l-1"]!!.getAsJsonObject("configuration").getAsJsonObject("settings")
        // 4:3 is stored as the string 3 / 4 = 0.75, and the row limit as the string 3.
        assertEquals("0.75", settings.get("camera_aspect_ratio").asString)
        assertEquals("3", settings.get("camera_row_limit").asString)
    }

    @Test
    fun layoutSettingsOfALayoutWithoutConfigurationSaveTheCamerasPerRowPicked() {
        // With configuration removed, saving must create configuration.settings from nothing.
        app.server.state.layouts["l-1"]!!.remove("configuration")
        app.click("img_more")
        app.click("Layout settings")
        app.click("row_max_cameras")
        app.click("3")
        app.click("btn_text")
        app.settle()
        val settings = app.server.state.layouts["l-1"]!!.getAsJsonObject("configuration").getAsJsonObject("settings")
        assertEquals("3", settings.get("camera_row_limit").asString)
    }

    @Test
    fun layoutSettingsDeleteTheSelectedLayoutAfterTheConfirmation() {
        app.click("img_more")
        app.click("Layout settings")
        // The settings screen is opened for the selected layout, l-1.
        assertEquals("l-1", app.activity.intent.getStringExtra("layoutId"))
        app.click("row_delete")
        app.click("DELETE")
        app.settle()
        // After DELETE is confirmed, the layout is gone from the server's state.
        assertFalse(app.server.state.layouts.containsKey("l-1"))
    }
}

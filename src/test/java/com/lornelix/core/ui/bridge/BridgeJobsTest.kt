package com.lornelix.core.ui.bridge

import androidx.recyclerview.widget.RecyclerView
import com.lornelix.core.ui.dashboard.DashboardActivity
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
import stubs.server.str

/** Bridge settings jobs (B1–B5) from the app's start: log in, side menu, Dashboard, the bridge row. */
@RunWith(RobolectricTestRunner::class)
class BridgeJobsTest {
    private val app = AppDriver()
    private val bridge get() = app.server.state.devices["10050001"]
    private val details get() = app.server.state.seed.getAsJsonObject("bridge_details").getAsJsonObject("10050001")

    @Before
    fun openBridge() {
        app.logIn()
        app.click("img_menu")
        app.click("Dashboard")
        app.click("6 Cameras")
        assertEquals(BridgeSettingsActivity::class.java, app.activity.javaClass)
    }

    @After
    fun stop() = app.shutdown()

    private fun dashboardTexts(): List<String> {
        val list = app.find("devices_recycler_view") as RecyclerView
        return (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            app.settle(100)
            list.layoutManager!!.findViewByPosition(position)?.let { app.textsOf(it) } ?: emptyList()
        }
    }

    @Test
    fun b1HomeShowsTheBridgeARenameReachesTheDashboardAndDeleteRemovesIt() {
        assertTrue(app.texts().containsAll(listOf("Main bridge", "America/Chicago", "Rack in the back office")))
        app.type("name", "Rack bridge")
        app.click("btn_text")
        assertEquals("Rack bridge", bridge!!.str("name"))
        app.back()
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
        assertTrue(dashboardTexts().contains("Rack bridge"))
        (app.find("devices_recycler_view") as RecyclerView).scrollToPosition(0)
        app.click("6 Cameras")
        app.click("deleteBridge")
        app.click("YES")
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
        assertEquals(null, bridge)
        assertFalse(dashboardTexts().contains("Rack bridge"))
    }

    @Test
    fun b1LocationAndAllCamerasOffReachTheServer() {
        app.type("locationName", "Back office")
        app.type("latitude", "41.5")
        app.type("longitude", "-87.25")
        app.click("btn_text")
        assertEquals("Back office", details.getAsJsonObject("settings").str("title"))
        assertEquals(41.5, details.getAsJsonObject("settings").get("latitude").asDouble, 0.001)
        app.click("turnOffAllCameras")
        app.click("YES")
        assertEquals(0, app.server.state.devices["100c0001"]!!.get("device_status").asInt and 0x020000)
    }
}

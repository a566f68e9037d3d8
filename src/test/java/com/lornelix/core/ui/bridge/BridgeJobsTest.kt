/*
 * Drives the whole app under Robolectric through AppDriver, which clicks and types by view id or
 * by visible text and exposes a server whose state the tests read back after each save.
 * BridgeJobsTest works against the cloud records of bridge 10050001: its device entry and its
 * bridge_details in the seed. BridgeConfiguratorJobsTest starts a LocalBridge that the app
 * discovers after login, and it checks the bridge's personality JSON after each change.
 * IpAddressValidatorTest calls the validator directly. The driven classes tear down in @After: the
 * driver, the configurator flag and the LocalBridge.
 */
package com.lornelix.core.ui.bridge

import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.tabs.TabLayout
import com.lornelix.core.component.text_field.EenTextField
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
import app.inputdialog.log.IpAddressValidator
import com.lornelix.core.component.bridge_configurator.view.BridgeConfiguratorActivity
import com.lornelix.core.data_manager.SessionManager
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalBridge
import stubs.server.HttpError
import com.lornelix.mobotix.android.R

/** Bridge settings jobs from the app's start: log in, side menu, Dashboard, the bridge row. */
@RunWith(RobolectricTestRunner::class)
class BridgeJobsTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own driver and
     * server state.
     */
    private val app = AppDriver()
    /**
     * A getter, not a stored value, so every read sees the server's current device map; after the
     * bridge is deleted, it yields null.
     */
    private val bridge get() = app.server.state.devices["10050001"]
    /**
     * Also read again on every access, so assertions see what the last save wrote into
     * bridge_details.
     */
    private val details get() = app.server.state.seed.getAsJsonObject("bridge_details").getAsJsonObject("10050001")

    @Before
    fun openBridge() {
        app.logIn()
        app.click("img_menu")
        app.click("Dashboard")
        // The Dashboard row reading 6 Cameras is this bridge's row, and clicking it opens its
        // settings screen.
        app.click("6 Cameras")
        assertEquals(BridgeSettingsActivity::class.java, app.activity.javaClass)
    }

    @After
    fun stop() = app.shutdown()

    private fun dashboardTexts(): List<String> {
        // A RecyclerView lays out only visible rows, so each position is scrolled into view and
        // given 100 ms to settle before its texts are read; a row still not laid out adds nothing.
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
        // The rename is checked on the server record, not only on screen.
        app.click("btn_text")
        assertEquals("Rack bridge", bridge!!.str("name"))
        app.back()
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
        assertTrue(dashboardTexts().contains("Rack bridge"))
        (app.find("devices_recycler_view") as RecyclerView).scrollToPosition(0)
        // The list was scrolled back to position 0 so that the bridge row is on screen again to be
        // clicked.
        app.click("6 Cameras")
        app.click("deleteBridge")
        app.click("YES")
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
        // Deleting removes the device from the server map, so the bridge getter now yields null.
        assertEquals(null, bridge)
        assertFalse(dashboardTexts().contains("Rack bridge"))
    }

    @Test
    fun b1HomeShowsTheBridgeStatusAndLocation() {
        // The screen's texts are the failure message, to show what the screen held instead.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Online", "Server room", "41.8802", "-87.6301")))
    }

    @Test
    fun b1LocationAndAllCamerasOffReachTheServer() {
        app.type("locationName", "Back office")
        app.type("latitude", "41.5")
        app.type("longitude", "-87.25")
        app.click("btn_text")
        // The location is stored under the settings object of bridge_details, with the location
        // name as title.
        assertEquals("Back office", details.getAsJsonObject("settings").str("title"))
        // The 0.001 delta allows for the float round trip of the typed 41.5.
        assertEquals(41.5, details.getAsJsonObject("settings").get("latitude").asDouble, 0.001)
        app.click("turnOffAllCameras")
        app.click("YES")
        // After confirming, the 0x020000 bit of camera 100c0001's device_status must be zero on
        // the server.
        assertEquals(0, app.server.state.devices["100c0001"]!!.get("device_status").asInt and 0x020000)
    }

    /** The location fields share their input's id: after Information and back each shows its own value, as the screen sets it from the bridge. */
    @Test
    fun b1TheLocationFieldsKeepTheirOwnTextsAfterInformationAndBack() {
        app.type("locationName", "Back office")
        app.type("latitude", "41.5")
        app.type("longitude", "-87.6")
        app.click("information")
        app.back()
        // The typed values were never saved, so each field must show the bridge's original value
        // again, not another field's text.
        val texts = listOf("locationName", "latitude", "longitude").map { (app.find(it) as EenTextField).text }
        assertEquals(listOf("Server room", "41.8802", "-87.6301"), texts)
    }

    /**
     * Read again on every access, like details.
     */
    private val userSettings get() = details.getAsJsonObject("user_settings")

    @Test
    fun b2AFixedTransmitBandwidthReplacesThePercentage() {
        app.click("Transmit bandwidth")
        // The default mode shows the share as a percentage, 50 % for this bridge.
        assertTrue(app.texts().contains("50 %"))
        app.click("Fixed")
        (app.find("slider") as SeekBar).progress = 25
        app.click("btn_text")
        assertTrue(app.server.log.contains("POST /g/device"))
        assertEquals(2_500_000, userSettings.get("default_transmit_bandwidth").asInt)
        // The fixed value replaces the ratio, so the two keys are never stored together.
        assertFalse(userSettings.has("uplink_shaping_ratio"))
        app.click("Transmit bandwidth")
        assertTrue(app.texts().contains("2.5 MB"))
    }

    /** Each mode adds its own setting and deletes the other; minimum mode sets its flag. */
    @Test
    fun bandwidthModesToSettings() {
        app.click("Transmit bandwidth")
        app.click("Minimum bandwidth")
        app.click("btn_text")
        // Minimum mode stores its flag as 1 and deletes both the ratio and the fixed value.
        assertEquals(1, userSettings.get("trigger_min_bandwidth_mode").asInt)
        assertFalse(userSettings.has("uplink_shaping_ratio") || userSettings.has("default_transmit_bandwidth"))
        app.click("Transmit bandwidth")
        // While minimum mode is saved, no percentage text is shown.
        assertFalse(app.texts().any { it.endsWith("%") })
        app.click("Percentage of available bandwidth")
        (app.find("slider") as SeekBar).progress = 80
        app.click("btn_text")
        assertEquals(0.8, userSettings.get("uplink_shaping_ratio").asDouble, 0.001)
        // Leaving minimum mode writes its flag back as 0 rather than deleting it.
        assertEquals(0, userSettings.get("trigger_min_bandwidth_mode").asInt)
    }

    @Test
    fun b3TheLayoutsHoldingTheBridgeCamerasAreOfferedAndTheChosenOnesStored() {
        app.click("Layouts on local display")
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("(All cameras)", "Entrance", "Shop")))
        // Storage is not offered, because only layouts that hold this bridge's cameras are listed.
        assertFalse(texts.contains("Storage"))
        app.click("Shop")
        app.click("btn_text")
        // Choosing Shop stores the ids default then l-2; the list comparison is order-sensitive.
        assertEquals(listOf("default", "l-2"), details.getAsJsonObject("settings").getAsJsonArray("local_display_layout_ids").map { it.asString })
    }

    /** A layout that fails to load is asked for again when the screen is opened again. */
    @Test
    fun b3TheLayoutsAreLoadedAgainAfterAFailedLoad() {
        var failed = false
        // The first GET /g/layout throws an HttpError 500; later calls return null from the
        // handler, and the second opening of the screen then shows Shop.
        app.server.on("GET", "/g/layout") { if (failed) null else { failed = true; throw HttpError(500, "Down") } }
        app.click("Layouts on local display")
        assertFalse(app.texts().contains("Shop"))
        app.back()
        app.click("Layouts on local display")
        // The reload is asynchronous, so the test polls until Shop appears.
        app.until { app.texts().contains("Shop") }
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("(All cameras)", "Entrance", "Shop")))
    }

    @Test
    fun b4TheBandwidthChartDrawsItsTypesAndPeriods() {
        app.click("Bandwidth")
        // Opening the chart requests the bridgebandwidth metric from the server.
        assertTrue(app.server.log.contains("GET /g/metric/bridgebandwidth"))
        val chart = app.find("chart") as BarChart
        // Two data sets are drawn before Measured is chosen, and one after.
        assertEquals(2, chart.data.dataSetCount)
        val hourly = (chart.data.dataSets[0] as com.github.mikephil.charting.data.BarDataSet).entryCount
        app.click("7d")
        // The 7d period gives fewer bars than the first period, but at least one.
        assertTrue((chart.data.dataSets[0] as com.github.mikephil.charting.data.BarDataSet).entryCount in 1 until hourly)
        app.click("Measured")
        assertEquals(1, chart.data.dataSetCount)
        // After Measured, the first period tab reads 4h.
        assertEquals("4h", (app.find("periodSegmentControlLayout") as TabLayout).getTabAt(0)!!.text)
    }

    @Test
    fun b5NotesAreSavedAndInformationShowsTheBridge() {
        // Clicking the shown notes text opens the notes editor.
        app.click("Rack in the back office")
        app.type("notesBox", "Spare key in the drawer")
        app.click("btn_text")
        assertEquals("Spare key in the drawer", details.getAsJsonObject("settings").str("notes"))
        // The saved notes are shown on the screen as well as stored.
        assertTrue(app.texts().contains("Spare key in the drawer"))
        app.click("Information")
        assertTrue(app.texts().containsAll(listOf("10050001", "America/Chicago")))
    }

    @Test
    fun b5OptionsChangeTheTimezone() {
        app.click("Timezone")
        app.click("Europe/Berlin")
        app.click("btn_text")
        // The timezone is stored at the top level of bridge_details, not under settings.
        assertEquals("Europe/Berlin", details.str("timezone"))
        assertTrue(app.texts().contains("Europe/Berlin"))
    }
}

/** The local configurator, opened by the app when the stand-in bridge answers on localhost:33000. */
@RunWith(RobolectricTestRunner::class)
class BridgeConfiguratorJobsTest {
    /**
     * The local bridge starts before the driver, so it already answers when the app looks for it
     * after login.
     */
    private val bridge = LocalBridge().start()
    private val app = AppDriver()
    private val eth0 get() = bridge.personality.getAsJsonObject("network").getAsJsonObject("eth0")

    @Before
    fun openConfigurator() {
        app.logIn()
        // A static flag turns the configurator on; @After sets it back to false so that other
        // tests do not find the configurator opening.
        SessionManager.bridgeConfiguratorEnabled = true
        // The app looks for a bridge every 3 s and opens the configurator for the one that answers.
        app.until { app.activity is BridgeConfiguratorActivity }
        assertEquals(BridgeConfiguratorActivity::class.java, app.activity.javaClass)
        // Waits until BR-5001 from the bridge is on screen, meaning the bridge's data has loaded.
        app.until { app.texts().contains("BR-5001") }
    }

    @After
    fun stop() {
        SessionManager.bridgeConfiguratorEnabled = false
        app.shutdown()
        bridge.stop()
    }

    /**
     * Types each value into the field with that id, in the order given.
     */
    private fun fill(vararg fields: Pair<String, String>) = fields.forEach { (id, text) -> app.type(id, text) }

    @Test
    fun b6TheMenuShowsTheBridgeAndASavedWanSettingIsKeptWhileABadOneShowsItsError() {
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("1000abcd", "ATTACH-5001", "Bridge 305", "BR-5001")))
        app.click("wanRowBridge")
        app.click("staticRowBridge")
        fill("address" to "192.168.1.255", "netmask" to "255.255.255.0", "gateway" to "192.168.1.1", "primary_dns" to "192.0.2.53")
        app.click("btn_text")
        assertEquals(app.activity.getString(com.lornelix.mobotix.android.R.string.IPaddressissettothebroadcastaddressofthenetwork), ShadowToast.getTextOfLatestToast())
        assertEquals(true, eth0.get("dhcp").asBoolean)
        // Only the address is typed again; the other fields keep their values.
        fill("address" to "192.168.1.50")
        app.click("btn_text")
        assertEquals("192.168.1.50", eth0.get("address").asString)
        // Saving a static address turns dhcp off on the bridge.
        assertEquals(false, eth0.get("dhcp").asBoolean)
    }

    /** The bridge's own refusals are shown through localizeError. */
    @Test
    fun configuratorErrorsFromTheBridgeAreShownLocalized() {
        app.click("camLanRowBridge")
        fill("address" to "172.16.0.1", "netmask" to "255.255.255.248")
        app.click("btn_text")
        assertEquals(app.activity.getString(com.lornelix.mobotix.android.R.string.NotenoughIPaddressesinnetmasktosupportDHCP), ShadowToast.getTextOfLatestToast())
        assertEquals("255.255.255.0", bridge.personality.getAsJsonObject("network").getAsJsonObject("eth1").get("netmask").asString)
    }
    private fun string(id: Int) = app.activity.getString(id)


    @Test
    fun b6RebootPasswordAndFactoryResetAfterTypingErase() {
        app.click("rebootButton")
        app.click("YES")
        // Bridge calls finish asynchronously, so the test waits on the bridge's reboot counter.
        app.until { bridge.reboots == 1 }
        assertEquals(1, bridge.reboots)
        app.click("changePasswordRowBridge")
        fill("new_password" to "Rack-pass-2", "confirm_new_password" to "Rack-pass-3")
        app.click("btn_text")
        // A confirmation that does not match gives the PasswordsDoNotMatch toast.
        assertEquals(string(R.string.PasswordsDoNotMatch), ShadowToast.getTextOfLatestToast())
        fill("confirm_new_password" to "Rack-pass-2")
        app.click("btn_text")
        // The password starts as admin, so any other value shows that the change reached the
        // bridge.
        app.until { bridge.password != "admin" }
        assertEquals("Rack-pass-2", bridge.password)
        app.click("eraseAllDataButton")
        app.click("YES")
        app.type("text_field", "erase")
        app.click("OK")
        // The lowercase word is refused, so the confirmation word is case-sensitive.
        assertTrue(app.texts().contains(string(R.string.InvalidWord)))
        app.type("text_field", "ERASE")
        app.click("OK")
        // The factory reset sets the password back to admin.
        app.until { bridge.password == "admin" }
        assertEquals("admin", bridge.password)
        assertEquals(string(R.string.FactoryResetSuccess), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewPasswordWithAQuoteAndABackslashReachesTheBridgeAsTyped() {
        app.click("changePasswordRowBridge")
        // The password is Rack"pass\2, whose quote and backslash must be escaped in a JSON request
        // and still reach the bridge exactly.
        fill("new_password" to "Rack\"pass\\2", "confirm_new_password" to "Rack\"pass\\2")
        app.click("btn_text")
        app.until { bridge.password != "admin" }
        assertEquals("Rack\"pass\\2", bridge.password)
    }

    /**
     * Opens a row's input dialog, types the value and saves the dialog; btn_text then saves the
     * whole screen.
     */
    private fun edit(row: String, text: String) {
        app.click(row)
        app.type("input_dialog_value", text)
        app.click("input_dialog_save")
    }

    /**
     * Read again on every access, so waits see the bridge's latest network JSON.
     */
    private val network get() = bridge.personality.getAsJsonObject("network")

    @Test
    fun b6WifiIsTurnedOnWithItsAddress() {
        app.click("wifiRowBridge")
        app.click("On")
        edit("addressRowBridge", "192.168.50.1")
        edit("netmaskRowBridge", "255.255.255.0")
        app.click("btn_text")
        // The test waits until the bridge has stored wlan0 as enabled before checking its address.
        app.until { network.getAsJsonObject("wlan0").get("enabled").asBoolean }
        assertEquals("192.168.50.1", network.getAsJsonObject("wlan0").get("address").asString)
        assertEquals("255.255.255.0", network.getAsJsonObject("wlan0").get("netmask").asString)
    }

    /** LTE: the usage table from the bridge, a new APN saved, the modem reset, then LTE disabled (its row leaves the menu). */
    @Test
    fun b6LtePersonalityUsageResetAndDisable() {
        app.click("lteRowBridge")
        // The modem, APN and usage texts come from the bridge's personality.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("LTE Cat-4 modem", "internet", "This month (from day 1)", "5.0 GB")))
        edit("apnRowBridge", "broadband")
        app.click("btn_text")
        app.until { network.getAsJsonObject("wwan0").get("apn").asString == "broadband" }
        assertEquals("broadband", network.getAsJsonObject("wwan0").get("apn").asString)
        app.click("lteRowBridge")
        app.click("Reset modem")
        app.click("YES")
        // The success toast appears only after the bridge answers, so the test waits for it.
        app.until { ShadowToast.getTextOfLatestToast() == string(R.string.ModemResetSuccess) }
        assertEquals(string(R.string.ModemResetSuccess), ShadowToast.getTextOfLatestToast())
        app.click("lteRowBridge")
        app.click("Disable LTE")
        app.click("YES")
        // Disabling removes the whole wwan0 entry rather than clearing a flag.
        app.until { !network.has("wwan0") }
        assertFalse(network.has("wwan0"))
        assertFalse(app.texts().contains("LTE"))
    }

    @Test
    fun b6DiagnosticsShowTheBridgeLinesAndShareTheReport() {
        app.click("diagnosticsRowBridge")
        app.until { app.texts().any { it.contains("Cloud connection: Good") } }
        assertTrue(app.texts().any { it.contains("WAN address: Good (DHCP)") && it.contains("Cloud connection: Good") })
        // Following is turned off before sharing, and the intent the app starts is read back from
        // app.started.
        app.follow = false
        app.click("img_more")
        app.click(string(R.string.ShareNetworkDiagnostics))
        // The last started intent wraps the ACTION_SEND intent in EXTRA_INTENT; its EXTRA_STREAM
        // uri is then opened through the content resolver.
        val send = app.started.last().getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals(android.content.Intent.ACTION_SEND, send.action)
        val report = app.activity.contentResolver.openInputStream(send.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!)!!.reader().readText()
        // The report text is the failure message; the report must hold the bridge name and the
        // cloud line.
        assertTrue(report, report.contains("BR-5001") && report.contains("Cloud connection: Good"))
    }
}

/** IpAddressValidator's checks, which the configurator's static addresses rest on. */
class IpAddressValidatorTest {
    /**
     * One shared validator instance serves every check.
     */
    private val v = IpAddressValidator.INSTANCE

    @Test
    fun subnetNetworkBroadcastAndGatewayRange() {
        assertTrue(v.isValidSubnet("192.168.1.50", "255.255.255.0"))
        assertFalse(v.isValidSubnet("192.168.1.500", "255.255.255.0"))
        assertFalse(v.isValidSubnet("192.168.1.50", "255.0.255.0"))
        assertTrue(v.isNetworkAddress("192.168.1.0", "255.255.255.0"))
        assertTrue(v.isBroadcastAddress("192.168.1.255", "255.255.255.0"))
        assertFalse(v.isBroadcastAddress("192.168.1.50", "255.255.255.0"))
        assertTrue(v.isInSubnet("192.168.1.50", "192.168.1.1", "255.255.255.0"))
        assertFalse(v.isInSubnet("192.168.1.50", "192.168.2.1", "255.255.255.0"))
    }
}

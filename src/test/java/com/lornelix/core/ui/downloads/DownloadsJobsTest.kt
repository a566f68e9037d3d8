/*
 * Tests the Downloads screen under Robolectric. A test may first change the fake server's
 * downloads or rights, then logs in and opens Downloads from the side menu. Checks read screen
 * texts, toasts, the request log, the clipboard and the saved file, whose MD5 is compared with the
 * checksum the server holds. The Requests tab is opened by tapping its title.
 */
package com.lornelix.core.ui.downloads

import android.content.ClipboardManager
import android.content.Context
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import com.lornelix.core.ui.downloads.view.DownloadsActivity
import com.lornelix.core.ui.history_browser.HistoryBrowserActivity
import com.lornelix.core.ui.layouts_tags.view.LayoutsTagsActivity
import com.lornelix.mobotix.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.AppDriver
import stubs.server.str
import java.io.File
import java.security.MessageDigest

/** Downloads jobs from the app's start: log in, side menu, Downloads. */
@RunWith(RobolectricTestRunner::class)
class DownloadsJobsTest {
    /**
     * A new instance per test, so each test gets its own driver and server state.
     */
    private val app = AppDriver()

    private fun openDownloads() {
        app.logIn()
        app.click("img_menu")
        app.click("Downloads")
        app.settle(2000)
        assertEquals(DownloadsActivity::class.java, app.activity.javaClass)
    }

    @After
    fun stop() = app.shutdown()

    /**
     * Where the app writes the seed's ready download: the app's external downloads directory,
     * under the file name shown.
     */
    private fun savedFile() = File(app.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "front_door_20261214100000.mjpeg")

    /**
     * Lowercase hex of the MD5 digest, two digits per byte, matching the form of the stored
     * checksum.
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun bothListsShowTheSeedItems() {
        openDownloads()
        assertTrue(app.server.log.contains("GET /g/uinotification"))
        val downloads = app.texts()
        assertTrue(downloads.toString(), downloads.containsAll(listOf("Front door delivery", "Camera 100c0001  2026-12-14 10:00:00 - 10:00:30")))
        // The size and expiry line may read either 6 or 7 days.
        assertTrue(downloads.any { it.matches(Regex("21.2 KB  Expires in [67] days")) })
        assertFalse(downloads.contains("Back yard gate"))
        app.click("Requests")
        // The Requests tab lists pending and expired items, but not the ready one.
        assertTrue(app.texts().containsAll(listOf("Back yard gate", "Preparing", "Cash desk count", "Link expired")))
        assertFalse(app.texts().contains("Front door delivery"))
    }

    @Test
    fun emptyListsShowTheirEmptyStatesAndTheRequestsButtonLeadsToTheLayouts() {
        // Clearing the server's downloads before opening gives both lists their empty states.
        app.server.state.downloads.clear()
        openDownloads()
        assertTrue(app.texts().contains("No available downloads yet"))
        app.click("Requests")
        app.click("Explore cameras to request")
        assertEquals(LayoutsTagsActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun savingAReadyDownloadWritesItsFileWithProgressAndTheDetailsCopyItsMd5() {
        openDownloads()
        app.click("downloadIcon")
        val progress = app.find("downloadProgressBar") as ProgressBar
        // Progress is below 100 right after the tap and reaches 100 once 8000 ms have settled.
        assertTrue(progress.progress < 100)
        app.settle(8000)
        assertEquals(100, progress.progress)
        assertEquals("Download complete: the video is in the gallery.", ShadowToast.getTextOfLatestToast())
        assertTrue(app.server.log.contains("GET /g/video_download"))
        val checksum = app.server.state.downloads["d0000001"]!!.getAsJsonObject("details").str("checksum")
        // The whole saved file must hash to the server's checksum.
        assertEquals(checksum, md5(savedFile().readBytes()))

        app.click("Front door delivery")
        assertTrue(app.texts().containsAll(listOf("Parcel left at the door", "00:00:30", "2026-12-14", "10:00:00.000")))
        // Tapping MD5 in the details copies the checksum to the clipboard.
        app.click("MD5")
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(checksum, clipboard.primaryClip!!.getItemAt(0).text)
        app.back()
        assertTrue(app.texts().contains("Front door delivery"))
    }

    @Test
    fun cancellingASaveStopsItAndResetsTheRow() {
        openDownloads()
        app.click("downloadIcon")
        // A second tap on the same icon cancels the save.
        app.click("downloadIcon")
        assertEquals("Download cancelled", ShadowToast.getTextOfLatestToast())
        app.settle(6000)
        assertEquals(View.GONE, app.activity.findViewById<View>(R.id.downloadProgressBar).visibility)
        // After settling, the progress bar is gone and the file on disk is shorter than the
        // download's full size.
        assertTrue(savedFile().length() < app.server.state.downloads["d0000001"]!!.get("size").asLong)
    }

    @Test
    fun anExpiredDownloadIsRequestedAgain() {
        openDownloads()
        app.click("Requests")
        // Finds the restart icon in the same parent view as the expired item's title.
        app.tap((app.find("Cash desk count").parent as View).findViewById(R.id.restartIcon))
        assertTrue(app.server.log.contains("POST /g/video_download"))
        val request = app.server.state.downloads.values.last()
        assertEquals("Cash desk count", request.getAsJsonObject("details").str("video_description"))
        // The new request shows as a second Preparing row.
        assertEquals(2, app.texts().count { it == "Preparing" })
    }

    @Test
    fun playOpensTheHistoryBrowserAtTheDownloadsStart() {
        openDownloads()
        app.follow = false
        app.click("previewConstraintLayout")
        val intent = app.started.last()
        assertEquals(HistoryBrowserActivity::class.java.name, intent.component!!.className)
        assertEquals("100c0001", intent.getStringExtra("cameraId"))
        // The timestamp extra is the download's start, with milliseconds.
        assertEquals("20261214100000.000", intent.getStringExtra("timestamp"))
    }

    @Test
    fun withoutTheExportRightSavingOnlyTellsSo() {
        // Removes export_video from both the user's rights and the account's rights before log in.
        app.server.state.users["u-plain"]!!.getAsJsonArray("permissions").remove(com.google.gson.JsonPrimitive("export_video"))
        app.server.state.accounts["a-100"]!!.getAsJsonArray("account_permissions").remove(com.google.gson.JsonPrimitive("export_video"))
        openDownloads()
        app.click("downloadIcon")
        assertEquals("User does not have permission to save video", ShadowToast.getTextOfLatestToast())
        // The save ends in the toast, and no download request reaches the server.
        assertFalse(app.server.log.contains("GET /g/video_download"))
    }

    @Test
    fun aPendingRequestIsReadyAfterTheServerPreparedIt() {
        // Once requested_at is 0, the pending request must show beside the ready item in the
        // downloads list.
        app.server.state.downloads["d0000002"]!!.addProperty("requested_at", 0L)
        openDownloads()
        assertTrue(app.texts().containsAll(listOf("Front door delivery", "Back yard gate")))
    }
}


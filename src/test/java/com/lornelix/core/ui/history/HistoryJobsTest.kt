/*
 * Drives the app under Robolectric from login into the history browser and checks three things:
 * what the screen shows, which requests reach the local server (app.server.log), and what that
 * server stores (app.server.state). Most tests call openHistory first; the others either navigate
 * on their own or build TimelineAdapter, DateTimeUtil, PtzState or MediaSourceBuilder directly,
 * without the UI. The helpers player, label and timeline look their views up again on every call,
 * so they follow whichever activity is in front. stop runs after every test: it clears the
 * Wi-Fi-only flag and then shuts the driver down.
 */
package com.lornelix.core.ui.history

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.google.gson.JsonParser
import android.widget.TextView
import com.lornelix.core.component.row.EenTextRow
import com.lornelix.mobotix.android.R
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import app.history.timeline.TimelineAdapter
import app.player.view.PlayerView
import com.lornelix.eensdk.android.model.EENMediaPlayerPlaybackState
import com.google.android.exoplayer2.Player
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.ui.history_browser.HistoryBrowserActivity
import com.lornelix.core.ui.history_browser.viewmodel.HistoryBrowserViewModel
import androidx.lifecycle.ViewModelProvider
import history.browser.util.DateTimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppDriver
import app.history.timeline.TimelineLoader
import app.player.source.MediaSourceBuilder
import com.lornelix.core.ui.history_browser.Period
import com.lornelix.core.model.history_browser.Video
import com.lornelix.eensdk.android.media.MediaItem
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.lornelix.core.model.camera.ptz.PtzState
import stubs.server.str

/** History browser jobs from the app's start: log in, the first tile's menu, History browser. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own driver and no driver
     * state carries from one test to the next.
     */
    private val app = AppDriver()

    /**
     * Shared entry for most UI tests. After login it taps btn_more and the History browser item,
     * then waits 3000 ms via settle. It fails at once if any other activity is in front, so later
     * view lookups run against the history screen.
     */
    private fun openHistory() {
        app.logIn()
        app.click("btn_more")
        app.click("History browser")
        app.settle(3000)
        assertEquals(HistoryBrowserActivity::class.java, app.activity.javaClass)
    }

    @After
    fun stop() {
        // setWifiOnlyEnabled is reached statically on SessionManager, so a test that turns
        // Wi-Fi-only on would leave it on for the next test unless it is reset here.
        SessionManager.setWifiOnlyEnabled(false)
        app.shutdown()
    }

    /**
     * Finds video_container by its resource name through getIdentifier and casts its first child
     * to PlayerView. app.activity is read on every call, so the lookup tracks the current screen.
     */
    private fun player(): PlayerView = app.activity.findViewById<View>(app.activity.resources
        .getIdentifier("video_container", "id", app.activity.packageName)).let { (it as android.view.ViewGroup).getChildAt(0) as PlayerView }

    /**
     * The timestamp label's text. Live video shows it as HH:mm:ss and a recording as a date plus a
     * time, as the tests below assert.
     */
    private fun label(): String = (app.find("timestampTextView") as TextView).text.toString()

    /**
     * A getter rather than a stored value, so each access finds the RecyclerView in the current
     * activity.
     */
    private val timeline get() = app.find("timelineRecyclerView") as RecyclerView

    @Test
    fun v1LiveVideoPlaysUnderItsNameWithATimeLabelAndTheTimelineBelow() {
        openHistory()
        val exo = player().simpleExoPlayer
        // Live video must be in STATE_READY and past position 0, so it has actually played rather
        // than only been prepared.
        assertEquals(Player.STATE_READY, exo.playbackState)
        assertTrue(exo.currentPosition > 0)
        assertTrue(app.texts().contains("Front door"))
        // The label itself is the failure message, so a mismatch shows what was displayed.
        assertTrue(label(), label().matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        // The log must hold the device request, the video stream and both timeline strip images.
        // containsAll ignores order and any extra entries.
        assertTrue(app.server.log.toString(), app.server.log.containsAll(listOf("GET /g/device",
            "GET /asset/play/video.mp4", "GET /pngspan/video.png", "GET /pngspan/motion.png")))
    }

    @Test
    fun v2APinchZoomsTheTimelineATapOnAPeriodPlaysItsRecordingAndATapOnTheVideoPausesAndResumes() {
        openHistory()
        val adapter = timeline.adapter as TimelineAdapter
        // Span in milliseconds of the first period. A pinch changes the zoom level, so afterwards
        // the same position covers a different span.
        fun length() = adapter.periodAt(0)!!.let { it.endTime.millis - it.startTime.millis }
        val before = length()
        app.pinch(timeline, out = true)
        assertTrue(length() != before)

        // Index of the period holding the time one hour back. Scrolling there first lets
        // findViewByPosition return a laid-out view instead of null.
        val hourAgo = adapter.positionOf(DateTimeUtil.INSTANCE.now().minusHours(1))
        timeline.scrollToPosition(hourAgo)
        app.settle(500)
        // Cleared so the containsAll check below sees only requests caused by the tap, not those
        // from opening the screen.
        app.server.log.clear()
        app.tap(timeline.layoutManager!!.findViewByPosition(hourAgo)!!)
        app.settle(3000)
        assertTrue(app.server.log.toString(), app.server.log.containsAll(listOf("GET /asset/list/video", "GET /asset/play/video.mp4")))
        // A recording is labelled with date and time, unlike the time-only live label.
        assertTrue(label(), label().matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))

        // click_area toggles playWhenReady: the first tap pauses and the second resumes.
        app.click("click_area")
        assertFalse(player().simpleExoPlayer.playWhenReady)
        app.click("click_area")
        // The second tap may raise a confirmation. It is accepted only when its text is on screen,
        // so the test passes either way.
        if (app.texts().contains("Proceed anyway")) app.click("Proceed anyway")
        assertTrue(player().simpleExoPlayer.playWhenReady)
    }

    @Test
    fun aTappedPeriodPlaysFromTheTimeOnItsLabel() {
        openHistory()
        val adapter = timeline.adapter as TimelineAdapter
        val position = adapter.positionOf(DateTimeUtil.INSTANCE.now().minusHours(1))
        timeline.scrollToPosition(position)
        app.settle(500)
        val period = timeline.layoutManager!!.findViewByPosition(position)!!
        // The period cell's own timestamp, parsed as a LocalTime; playback should start from this
        // time.
        val tapped = org.joda.time.LocalTime.parse(period.findViewById<TextView>(R.id.timestampTextView).text.toString())
        app.tap(period)
        app.settle(3000)
        // The player label reads date, space, time, and substringAfter keeps only the time.
        val played = org.joda.time.LocalTime.parse(label().substringAfter(' '))
        // The difference in seconds is wrapped into 0..86399 so a start across midnight still
        // compares. Tapped 23:59:58 and played 00:00:03 give (3000 - 86398000) / 1000 = -86395,
        // plus 86400 = 5. Up to 10 s of drift is allowed.
        val seconds = ((played.millisOfDay - tapped.millisOfDay) / 1000 + 86_400) % 86_400
        assertTrue("${label()} from a period labelled $tapped", seconds <= 10)
    }

    @Test
    fun aRecordingPlayedToItsEndIsReportedStopped() {
        openHistory()
        val position = (timeline.adapter as TimelineAdapter).positionOf(DateTimeUtil.INSTANCE.now().minusHours(1))
        timeline.scrollToPosition(position)
        app.settle(500)
        app.tap(timeline.layoutManager!!.findViewByPosition(position)!!)
        // Waits with app.until for the player to report Stopped once the recording runs out. The
        // assert after it gives a clear failure if it never does.
        app.until { player().playbackState == EENMediaPlayerPlaybackState.Stopped }
        assertEquals(EENMediaPlayerPlaybackState.Stopped, player().playbackState)
    }

    @Test
    fun aTimeBetweenTwoRecordingsPlaysTheNearerOne() {
        val videos = listOf(Video("20261215090000.000", "20261215105900.000"), Video("20261215111900.000", "20261215120000.000"))
        // 11:01 is 2 minutes after the first recording ends at 10:59 and 18 minutes before the
        // second starts at 11:19, so the first recording is the nearer one.
        val interval = DateTimeUtil.INSTANCE.searchNearestVideo(videos, DateTime(2026, 12, 15, 11, 1, DateTimeZone.UTC))!!
        assertEquals("20261215090000.000", DateTimeUtil.INSTANCE.toTimestamp(interval.start))
    }

    @Test
    fun aTimeBeforeTheFirstOfSeveralRecordingsPlaysTheFirst() {
        val videos = listOf(Video("20261215090000.000", "20261215105900.000"), Video("20261215111900.000", "20261215120000.000"))
        // 08:30 is before both recordings, and the expected result is the earliest one.
        val interval = DateTimeUtil.INSTANCE.searchNearestVideo(videos, DateTime(2026, 12, 15, 8, 30, DateTimeZone.UTC))!!
        assertEquals("20261215090000.000", DateTimeUtil.INSTANCE.toTimestamp(interval.start))
    }

    @Test
    fun v3AFisheyeCameraPlaysItsFirstViewportDewarpedAndAPinchAndADragLookAround() {
        app.logIn()
        app.click("img_menu")
        app.click("Dashboard")
        app.click("Lobby fisheye")
        app.click("snapshot_container")
        app.settle(3000)
        // ViewModelProvider with the activity as owner returns the view model instance that
        // activity already holds, so its camera and viewport state can be read directly.
        val model = ViewModelProvider(app.activity as HistoryBrowserActivity)[HistoryBrowserViewModel::class.java]
        assertEquals("100c0004", model.cameraId)
        // The fisheye camera exposes six viewports, and the selected one is 100e0001.
        assertEquals(6, model.viewports.value!!.size)
        assertEquals("100e0001", model.selectedViewportId.value)
        // The dewarper must have registered this camera's id.
        assertTrue(player().dewarper.devices.containsKey("100c0004"))

        val look = app.find("gestureControlsView")
        // A pinch out on the gesture overlay must enlarge the player.
        app.pinch(look, out = true)
        val scale = player().scaleX
        assertTrue(scale > 1f)
        val x = player().translationX
        // A synthetic drag under one downTime: one ACTION_DOWN at the centre, then five
        // ACTION_MOVE events, each 20 px further left and 20 ms later.
        val t0 = SystemClock.uptimeMillis()
        (0..5).forEach { i ->
            look.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 20, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE,
                look.width / 2f - i * 20, look.height / 2f, 0))
        }
        // The player must shift left by 80 px, within 0.5 px, while scaleX stays unchanged, so the
        // drag pans and does not zoom.
        assertEquals(x - 80f, player().translationX, 0.5f)
        assertEquals(scale, player().scaleX)
    }

    @Test
    fun v7SaveVideoRequestsTheRecordingAtTheSelectedTimeAndTheServerKeepsIt() {
        openHistory()
        app.click("Save video")
        app.settle(2000)
        // The save dialog shows the camera name and the Type, Duration and Notes fields. Opening
        // it has already queried the recording list.
        assertTrue(app.texts().containsAll(listOf("Front door", "Type", "Duration", "Notes")))
        assertTrue(app.server.log.contains("GET /asset/list/video"))
        app.click("Save")
        app.settle(2000)
        // single fails if no download, or more than one, carries requested_at, so exactly one save
        // request must have reached the server.
        val details = app.server.state.downloads.values.single { it.has("requested_at") }.getAsJsonObject("details")
        assertEquals("100c0001", details.str("camera_id"))
        // After saving, the dialog is closed: Save video is visible again and Duration is not.
        assertTrue(app.texts().contains("Save video"))
        assertFalse(app.texts().contains("Duration"))
    }

    /** Picks the day [days] before the one the date-time picker opened on, keeping its time. */
    private fun pickDaysBefore(row: String, days: Int) {
        app.click(row)
        val picker = app.find("date_picker") as DatePicker
        // DatePicker months are 0-based and Joda's are 1-based, hence +1 on reading and -1 on
        // writing. LocalDate handles month and year borders, such as one day before the 1st.
        val day = LocalDate(picker.year, picker.month + 1, picker.dayOfMonth).minusDays(days)
        picker.updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
        // btn_ok commits the changed date to the row, and settle lets the dialog react.
        app.click("btn_ok")
        app.settle(2000)
    }

    @Test
    fun saveVideoKeepsTheRangeWithinEightHoursAndTheRetentionDaysAndRefusesAnEndBeforeTheStart() {
        openHistory()
        app.click("Save video")
        app.settle(2000)
        fun value(row: String) = (app.find(row) as EenTextRow).value
        val format = DateTimeFormat.forPattern("MMM dd HH:mm:ss")
        // The row text carries no year, so the parsed value gets the current year before the day
        // arithmetic below.
        val start = format.parseDateTime(value("start_time_row")).withYear(DateTime.now().year)

        app.click("end_time_row")
        val picker = app.find("date_picker") as DatePicker
        // The end picker's earliest date must be seven days back, within a minute. back then
        // closes the picker without a change.
        assertEquals(DateTime.now().minusDays(7).millis.toDouble(), picker.minDate.toDouble(), 60_000.0)
        app.back()
        // Moving the end two days back puts it before the start, which is refused with the
        // StartTimeBeforeEnd toast.
        pickDaysBefore("end_time_row", 2)
        assertEquals(app.activity.getString(R.string.StartTimeBeforeEnd), ShadowToast.getTextOfLatestToast())

        // Moving the start one day back makes the range far longer than eight hours, so the end
        // follows to start plus eight hours. For example, a 10:00 start gives an 18:00 end on the
        // earlier day.
        pickDaysBefore("start_time_row", 1)
        assertEquals(start.minusDays(1).toString(format), value("start_time_row"))
        assertEquals(start.minusDays(1).plusHours(8).toString(format), value("end_time_row"))
    }

    @Test
    fun saveVideoOffersOnlyTheTypesTheRecordingsOfTheRangeCanSupply() {
        openHistory()
        app.click("Save video")
        app.settle(2000)
        pickDaysBefore("start_time_row", 1)
        // For a range starting a day back, only Bundle and Preview timelapse are offered, and
        // Video is absent.
        assertTrue(app.texts().containsAll(listOf("Bundle", "Preview timelapse")))
        assertFalse(app.texts().contains("Video"))
    }

    @Test
    fun v6APtzCameraShowsItsControlsAndEachMoveReachesTheCamera() {
        openHistory()
        // Opening a PTZ camera has already sent a camera command request.
        assertTrue(app.server.log.contains("GET /camera/command"))
        app.click("ptzRightImageView")
        app.click("ptzIncreaseZoomConstraintLayout")
        // The server keeps PTZ position per camera under seed.ptz. One right move and one zoom-in
        // leave x at 0.1 and z at 1.5.
        val ptz = app.server.state.seed.getAsJsonObject("ptz").getAsJsonObject("100c0001")
        assertEquals(0.1, ptz["x"].asDouble, 1e-9)
        assertEquals(1.5, ptz["z"].asDouble, 1e-9)
    }

    @Test
    fun thePtzStateIsParsedFromTheCameraAndAMoveKeepsTheZoomAtOneOrMore() {
        val state = Gson().fromJson("{\"x\": 0.5, \"y\": -0.25, \"z\": 2}", PtzState::class.java)
        // moveBy adds each delta and returns x,y,z. x is 0.5 + 0.25 = 0.75 and y stays -0.25. z is
        // 2 - 5 = -3, which is raised to 1.0.
        assertEquals("0.75,-0.25,1.0", state.moveBy(0.25, 0.0, -5.0))
    }

    @Test
    fun theTimelineHasAlignedPeriodsUpToNowAndZoomsInStepsWithinItsLengths() {
        val now = DateTimeUtil.INSTANCE.now()
        // Built without the UI: UTC zone, start one hour back, a loader returning null, and a
        // listener that ignores clicks.
        val adapter = TimelineAdapter(RuntimeEnvironment.getApplication(), DateTimeZone.UTC, now.minusHours(1),
            TimelineLoader({ null }), object : TimelineAdapter.OnItemClickListener {
                override fun onItemClick(period: Period) {}
            })
        val last = adapter.periodAt(adapter.itemCount - 1)!!
        // The first period starts on a whole minute.
        assertEquals(0, adapter.periodAt(0)!!.startTime.millis % 60_000)
        // The last period holds now: it starts at or before now and ends after it.
        assertTrue(!now.isBefore(last.startTime) && now.isBefore(last.endTime))
        // A time one hour ahead maps to the last index, so positionOf never goes past the period
        // holding now.
        assertEquals(adapter.itemCount - 1, adapter.positionOf(now.plusHours(1)))
        // Five zoom-ins end at 10-second periods, and nine zoom-outs from there end at one-hour
        // periods.
        repeat(5) { adapter.zoomPositionIn() }
        assertEquals(10_000, adapter.periodAt(0)!!.let { it.endTime.millis - it.startTime.millis })
        repeat(9) { adapter.zoomPositionOut() }
        assertEquals(3_600_000, adapter.periodAt(0)!!.let { it.endTime.millis - it.startTime.millis })
    }

    @Test
    fun theVideoAddressAsksLiveVideoOrTheRecordedSpanOfTheCamera() {
        val live = MediaItem.Builder().forLive("100c0001", "http://127.0.0.1:8080").build()
        // Live video is the play path with only the camera id as query.
        assertEquals("http://127.0.0.1:8080/asset/play/video.mp4?id=100c0001", MediaSourceBuilder(live).build().toString())
        val start = DateTime(2026, 12, 15, 10, 0, DateTimeZone.UTC)
        val recorded = MediaItem.Builder().forPlayback("100c0001", "http://127.0.0.1:8080", start.toDate(), start.plusMinutes(5).toDate()).build()
        // Playback adds start and end as yyyyMMddHHmmss.SSS in UTC, so the 5-minute span ends in
        // 100000.000 and 100500.000.
        assertEquals("http://127.0.0.1:8080/asset/play/video.mp4?id=100c0001&start_timestamp=20261215100000.000&end_timestamp=20261215100500.000",
            MediaSourceBuilder(recorded).build().toString())
    }

    @Test
    fun v4RecordedVideoOfACountingCameraShowsTheCountsOfItsHour() {
        openHistory()
        val adapter = timeline.adapter as TimelineAdapter
        val hourAgo = adapter.positionOf(DateTimeUtil.INSTANCE.now().minusHours(1))
        timeline.scrollToPosition(hourAgo)
        app.settle(500)
        app.tap(timeline.layoutManager!!.findViewByPosition(hourAgo)!!)
        // A recording of this camera loads its analytics history, and the counts 12, 9 and 3 must
        // appear on screen.
        app.settle(4000)
        assertTrue(app.server.log.contains("GET /g/analytics/history"))
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("12", "9", "3")))
    }

    @Test
    fun v4LiveAnEventFromTheServerLightsItsIconBesideTheIconsOfTheCamerasLinesAndZones() {
        openHistory()
        val adapter = timeline.adapter as TimelineAdapter
        // Scrolls the period holding time into view, taps it and waits 3000 ms for playback.
        fun playAt(time: DateTime) {
            val position = adapter.positionOf(time)
            timeline.scrollToPosition(position)
            app.settle(500)
            app.tap(timeline.layoutManager!!.findViewByPosition(position)!!)
            app.settle(3000)
        }
        playAt(DateTimeUtil.INSTANCE.now().minusHours(1))
        playAt(DateTimeUtil.INSTANCE.now())
        // Publishes an annotation event for camera 100c0001 through app.publish.
        app.publish("100c0001", "annotation", JsonParser.parseString("{\"cameraid\": \"100c0001\", \"ns\": 103}"))
        // The event's icon is lit green for two seconds.
        val overlay = (app.activity as HistoryBrowserActivity).analyticsBinding
        // PorterDuffColorFilter is compared by value. until waits for the green state before the
        // asserts run.
        app.until { overlay.intrusion.colorFilter == PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP) }
        // Only the line-crossing and intrusion icons are shown, while loitering and tampering stay
        // gone.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(overlay.lineCrossing, overlay.intrusion, overlay.loitering, overlay.tampering).map { it.visibility })
        assertEquals(PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), overlay.intrusion.colorFilter)
    }

    @Test
    fun v5TalkDownStartsASessionWithTheCameraAndEndsIt() {
        openHistory()
        app.click("Talk down")
        app.settle(2000)
        // single requires exactly one talk-down session on the server, and that session carries
        // the camera id and an offer.
        val session = app.server.state.talkdowns.values.single()
        assertEquals("100c0001", session.str("camera_id"))
        assertTrue(session.has("offer"))
        assertTrue(app.texts().contains("Stop talking"))
        app.click("Stop talking")
        app.settle(1000)
        // Stopping removes the session from the server state.
        assertTrue(app.server.state.talkdowns.isEmpty())
    }

    @Test
    fun withWifiOnlyTheVideoPlaysWithoutAWarningOverWifi() {
        app.logIn()
        // Wi-Fi-only is turned on after login and before the history screen opens, and stop resets
        // it afterwards.
        SessionManager.setWifiOnlyEnabled(true)
        val network = app.activity.getSystemService(ConnectivityManager::class.java)
        // The active network is given capabilities whose only transport is Wi-Fi.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        app.click("btn_more")
        app.click("History browser")
        app.settle(2000)
        assertFalse(app.texts().contains("Wi-Fi only is on: video plays only over Wi-Fi."))
        assertTrue(app.server.log.contains("GET /asset/play/video.mp4"))
    }

    @Test
    fun v8WithWifiOnlyTheVideoWaitsForTheWarningWithoutWifi() {
        app.logIn()
        SessionManager.setWifiOnlyEnabled(true)
        val network = app.activity.getSystemService(ConnectivityManager::class.java)
        // Here the active network's only transport is cellular.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) })
        app.click("btn_more")
        app.click("History browser")
        // The warning is checked without settle, and no video request may be sent before Proceed
        // anyway is tapped.
        assertTrue(app.texts().contains("Wi-Fi only is on: video plays only over Wi-Fi."))
        assertFalse(app.server.log.contains("GET /asset/play/video.mp4"))
        app.click("Proceed anyway")
        app.settle(2000)
        assertTrue(app.server.log.contains("GET /asset/play/video.mp4"))
    }
}

package com.lornelix.core.ui.history_browser.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornelix.core.model.camera.briderio.Composite
import android.view.MotionEvent
import com.lornelix.core.model.device.Viewport
import app.history.api.HistoryBrowserRepository
import app.util2.ServiceLocator
import com.lornelix.core.model.history_browser.AnalyticsData
import com.lornelix.core.model.history_browser.AnalyticsResponse
import com.lornelix.core.model.history_browser.CameraDisplayable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.lornelix.talkdown.TalkdownClient
import lib.shared.talkdown.state.TalkdownState
import com.lornelix.core.model.camera.ptz.PtzState
import com.lornelix.core.model.history_browser.EventTimestamp
import com.lornelix.core.model.history_browser.VideoInterval
import io.reactivex.android.schedulers.AndroidSchedulers
import history.browser.util.DateTimeUtil
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import talkdown.client.core.events.TalkdownEvent

/**
 * State of the history browser screen: the selected time on the timeline, requests to scroll
 * the timeline, and the talkdown (speaker) session.
 */
class HistoryBrowserViewModel(
    val repository: HistoryBrowserRepository =
        HistoryBrowserRepository(ServiceLocator.apiComponentProvider.apiClient())
) : ViewModel() {

    /** A one-shot request: observers get each value fired, from any thread. */
    class Event<T> : MutableLiveData<T>() {
        fun fire(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
        }
    }

    /** Id of the camera the screen shows; null until the screen is given one. */
    var cameraId: String? = null

    /** The camera shown (with its status), its id, and the composite id of the dewarped stream played. */
    val selectedCamera = MutableLiveData<CameraDisplayable>()
    val selectedCameraId = MutableLiveData<String?>()
    var actualCompositeId: String? = null

    /** The camera's offset from UTC in seconds. */
    val cameraTimezone = MutableLiveData<Int>()

    /** Player state shown by the screen's controls. */
    val isLoading = MutableLiveData(false)
    val isPlaying = MutableLiveData(false)
    val isPlaybackRequested = MutableLiveData(false)
    val isPlaybackEnded = MutableLiveData(false)

    /** The playback position as a date (event playback) or as formatted text (live). */
    val currentDateTime = MutableLiveData<DateTime>()
    val timestampText = MutableLiveData<String>()

    /** The video's height over its width, once it differs from 9:16. */
    val aspectRatio = MutableLiveData<Float>()

    /** A string resource of an error to show. */
    val errorMessage = MutableLiveData<Int>()

    /** Whether the screen shows live video (false: recorded history). */
    val isLive = MutableLiveData<Boolean>()

    /** Whether the last request of the screen failed. */
    val hasError = MutableLiveData(false)

    /** The user's switches for the analytics and motion overlays. */
    val analyticsEnabled = MutableLiveData(false)
    val motionEnabled = MutableLiveData(false)

    /** The latest preview timestamp of the camera, as pushed by the websocket. */
    val pre = MutableLiveData<String>()

    /** Counting data fetched so far, and the days ("yyyyMMdd") fully fetched. */
    val analyticsList: MutableList<AnalyticsData> = java.util.Collections.synchronizedList(ArrayList())
    val fetchedDays: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())

    /** Requests in flight, so each window is asked for once at a time. */
    val isFetchingCurrentDay = MutableLiveData(false)
    @Volatile var isFetchingNextDay = false
    @Volatile var isFetchingPreviousDay = false
    @Volatile var isFetchingInitialAnalytics = false

    private val disposables = CompositeDisposable()

    fun hasAnalytics(): Boolean = analyticsList.isNotEmpty()

    fun isMotionEnabled(): Boolean = motionEnabled.value == true

    fun updatePre(pre: String) {
        this.pre.postValue(pre)
    }

    /** Counting data of [day] from [start] to [end] for the selected camera. */
    fun fetchAnalytics(day: String, start: String, end: String) =
        fetchAnalyticsHistory(start, end, day) { isFetchingCurrentDay.postValue(false) }

    fun fetchNextDayAnalytics(day: String, start: String, end: String) =
        fetchAnalyticsHistory(start, end, day) { isFetchingNextDay = false }

    fun fetchPreviousDayAnalytics(day: String, start: String, end: String) =
        fetchAnalyticsHistory(start, end, day) { isFetchingPreviousDay = false }

    /** The selected day up to [end]; the day stays unmarked, as it is only partly fetched. */
    fun fetchInitialAnalytics(start: String, end: String) =
        fetchAnalyticsHistory(start, end, null) { isFetchingInitialAnalytics = false }

    private fun fetchAnalyticsHistory(start: String, end: String, day: String?, done: () -> Unit) {
        val id = selectedCameraId.value ?: cameraId
        if (id == null) {
            done()
            return
        }
        disposables.add(repository.getAnalyticsHistory(id, start, end)
            .subscribeOn(Schedulers.io())
            .subscribe({ response: AnalyticsResponse ->
                response.values.forEach { analyticsList.addAll(it) }
                if (day != null) fetchedDays.add(day)
                hasError.postValue(false)
                done()
            }, {
                hasError.postValue(true)
                done()
            }))
    }

    /** The camera with its status (GET /g/device). */
    fun loadCamera() {
        val id = cameraId ?: return
        disposables.add(repository.getCamera(id).subscribeOn(Schedulers.io())
            .subscribe({ selectedCamera.postValue(it) }, { hasError.postValue(true) }))
    }

    /** The camera's PTZ position; null for a camera without PTZ. */
    val ptzState = MutableLiveData<PtzState?>()

    fun loadPtz() {
        val id = cameraId ?: return
        disposables.add(repository.getCameraCommandState(id).subscribeOn(Schedulers.io())
            .subscribe({ ptzState.postValue(it) }, { ptzState.postValue(null) }))
    }

    /** Moves the camera by [dx], [dy], [dz] from its position, then reads the position back. */
    fun movePtz(dx: Double, dy: Double, dz: Double) {
        val id = cameraId ?: return
        val state = ptzState.value ?: return
        disposables.add(repository.moveCamera(id, state.moveBy(dx, dy, dz)).subscribeOn(Schedulers.io())
            .subscribe({ loadPtz() }, { hasError.postValue(true) }))
    }

    /** What the video area plays: a recorded span, or live video when null. */
    val playback = Event<EventTimestamp?>()

    /**
     * Plays the recording nearest to [time] from the camera's video list (GET /asset/list/video of the
     * day before it up to now); live video for no time, a time within [LIVE_MARGIN_MINUTES] of now, or
     * no recording.
     */
    fun playAt(time: DateTime?) {
        val now = DateTime(DateTimeZone.UTC)
        selectedTime.value = time
        isLive.value = time == null || !time.isBefore(now.minusMinutes(LIVE_MARGIN_MINUTES))
        if (time == null || cameraId == null || !time.isBefore(now.minusMinutes(LIVE_MARGIN_MINUTES))) {
            playback.fire(null)
            return
        }
        findRecording(time) { interval ->
            playback.fire(interval?.let {
                EventTimestamp(DateTimeUtil.INSTANCE.toTimestamp(it.start), DateTimeUtil.INSTANCE.toTimestamp(it.end))
            })
        }
    }

    /** The recording nearest to [time] from the camera's video list of the day before it up to now; null when none. */
    fun findRecording(time: DateTime, found: (VideoInterval?) -> Unit) {
        val id = cameraId ?: return found(null)
        disposables.add(repository.getVideosInRange(id, time.minusDays(1), DateTime(DateTimeZone.UTC))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ videos ->
                found(DateTimeUtil.INSTANCE.searchNearestVideo(videos, time.withZone(DateTimeZone.UTC))?.takeIf { it.isValid })
            }, { hasError.postValue(true) }))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /** Touches on the video, for the dewarped view's pan and pinch. */
    val touchEvent = MutableLiveData<MotionEvent>()

    /** The composite (dewarped arrangement) shown, and the camera's viewports. */
    val composite = MutableLiveData<Composite?>()
    val viewports = MutableLiveData<List<Viewport>>()
    val selectedViewportId = MutableLiveData<String?>()

    /** The archive frame shown, with the frames before and after it once known. */
    val currentTime = MutableLiveData<DateTime?>()
    var previousTime: DateTime? = null
    var nextTime: DateTime? = null

    /** How many neighbouring frames (previous, next) are held besides the current one. */
    val preload: Int get() = listOfNotNull(previousTime, nextTime).size

    /** Steps one frame forward: the next frame becomes current, the current one previous. */
    fun cycle() {
        val next = nextTime ?: return
        previousTime = currentTime.value
        nextTime = null
        currentTime.value = next
    }

    /** Shows the current frame again, so its observers load it anew. */
    fun refresh() {
        currentTime.value = currentTime.value
    }

    /** The time selected on the timeline; null while none is. */
    val selectedTime = MutableLiveData<DateTime?>()
    private val scrollToTime = Event<DateTime>()
    private val talkdownEnabled = MutableLiveData(false)
    private val talkdownClient = MutableLiveData<TalkdownClient?>()
    private var lastTalkdownState: TalkdownState? = null

    fun selectedTime(): MutableLiveData<DateTime?> = selectedTime

    /** Fired to scroll the timeline to a time, e.g. to keep the selected time in view after a zoom. */
    fun scrollToTime(): Event<DateTime> = scrollToTime

    fun talkdownEnabled(): LiveData<Boolean> = talkdownEnabled

    fun setTalkdownEnabled(enabled: Boolean) {
        talkdownEnabled.value = enabled
    }

    fun talkdownClient(): LiveData<TalkdownClient?> = talkdownClient

    fun setTalkdownClient(client: TalkdownClient?) {
        talkdownClient.value = client
    }

    /** The talkdown state of the last event handled; null before the first. */
    fun lastTalkdownState(): TalkdownState? = lastTalkdownState

    fun handleTalkdownEvent(event: TalkdownEvent) {
        lastTalkdownState = event.state
    }

    /**
     * Maps [value] from the range [fromMin]..[fromMax] linearly onto [toMin]..[toMax], clamped
     * to the source range; e.g. a level 0.5 maps to 1.075 for toMin 0.95 and toMax 1.2.
     */
    fun mapToRange(
        value: Double,
        fromMin: Double = 0.0,
        fromMax: Double = 1.0,
        toMin: Double = 0.0,
        toMax: Double = 1.0
    ): Double {
        val clamped = value.coerceIn(fromMin, fromMax)
        return toMin + (clamped - fromMin) * (toMax - toMin) / (fromMax - fromMin)
    }

    companion object {
        const val LIVE_MARGIN_MINUTES = 1
        /** One PTZ step: pan and tilt by a tenth, zoom by a half. */
        const val PTZ_STEP = 0.1
        const val ZOOM_STEP = 0.5
    }
}

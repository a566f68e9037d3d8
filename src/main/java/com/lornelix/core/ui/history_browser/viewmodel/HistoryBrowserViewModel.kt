package com.lornelix.core.ui.history_browser.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornelix.core.model.camera.briderio.Composite
import android.view.MotionEvent
import com.lornelix.core.model.device.Viewport
import com.lornelix.core.model.history_browser.CameraDisplayable
import com.lornelix.talkdown.TalkdownClient
import lib.shared.talkdown.state.TalkdownState
import org.joda.time.DateTime
import talkdown.client.core.events.TalkdownEvent

/**
 * State of the history browser screen: the selected time on the timeline, requests to scroll
 * the timeline, and the talkdown (speaker) session.
 */
class HistoryBrowserViewModel : ViewModel() {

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
}

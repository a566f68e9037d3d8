package com.lornelix.core.ui.history_browser.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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

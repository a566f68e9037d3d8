package com.lornelix.core.util

import android.util.Log

/**
 * Analytics events of the app. Firebase Analytics is not part of this build, so the events are
 * written to the log (tag "FirebaseEvents") and kept in [loggedEvents] for the running process.
 */
object FirebaseEventsUtil {

    enum class EventType {
        NETWORK_CAPABILITIES_INIT_WIFI,
        NETWORK_CAPABILITIES_INIT_CELLULAR,
        NETWORK_CAPABILITIES_SWITCH_WIFI,
        NETWORK_CAPABILITIES_SWITCH_CELLULAR,
        ERROR_HTTP_RESPONSE,
        SHAKE_TO_DEMO,
        BRIDGE_CONFIGURATOR_OPEN,
        DASHBOARD_SAVE_NEW_BRIDGE,
        HISTORY_BROWSER_TIMELINE_ZOOM,
        HISTORY_BROWSER_DOWNLOAD_REQUEST,
        HISTORY_BROWSER_PAUSE_BUTTON_CLICK,
        HISTORY_BROWSER_PLAY_BUTTON_CLICK
    }

    private const val TAG = "FirebaseEvents"

    /** Events logged so far, oldest first, each with its message (empty when none). */
    val loggedEvents: MutableList<Pair<EventType, String>> = java.util.Collections.synchronizedList(ArrayList())

    /** Whether the signed-in user is a master user (a user property of the events). */
    var masterUser: Boolean = false
        private set

    fun report(eventType: EventType) = logEvent(eventType)

    fun reportEvent(eventType: EventType) = logEvent(eventType)

    @JvmOverloads
    fun logEvent(eventType: EventType, message: String = "") {
        loggedEvents.add(eventType to message)
        Log.i(TAG, "${eventType.name} $message")
    }

    fun setMasterUser(isMaster: Boolean) {
        masterUser = isMaster
    }
}

package com.lornelix.core.util

import android.util.Log

/**
 * Analytics events of the app. Firebase Analytics is not part of this build, so the events are
 * written to the log (tag "FirebaseEvents") and kept in [loggedEvents] for the running process.
 */
object FirebaseEventsUtil {

    enum class EventType {
        LAYOUT_PINCH_TO_ZOOM,
        LAYOUT_CHIPS_SCROLL,
        LAYOUT_CAMERA_LONG_PRESS,
        LAYOUT_SEARCH_FOR_LAYOUT,
        LAYOUT_CHIPS_CLICK,
        LAYOUT_CREATE_SEARCH,
        MAPS_SORT_STATUS_CLICK,
        DEVICES_COUNT,
        LAYOUT_ORIENTATION,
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

    /** The number of devices the layouts screen received. */
    fun logDevicesCount(count: Int) = logEvent(EventType.DEVICES_COUNT, "count=$count")

    /** The orientation and aspect ratio the layouts grid is shown in. */
    fun logOrientation(isPortrait: Boolean, isAspectRatio16x9: Boolean) = logEvent(
        EventType.LAYOUT_ORIENTATION,
        "orientation=${if (isPortrait) "portrait" else "landscape"} aspect_ratio=${if (isAspectRatio16x9) "16:9" else "4:3"}"
    )

    fun setMasterUser(isMaster: Boolean) {
        masterUser = isMaster
    }
}

package com.lornelix.core.util

import android.util.Log

/**
 * Logs the app's analytics events.
 */
object FirebaseEventsUtil {

    /** The events the app logs. */
    enum class EventType {
        BRIDGE_CONFIGURATOR_OPEN,
        DASHBOARD_SAVE_NEW_BRIDGE
    }

    fun logEvent(eventType: EventType) {
        Log.i("FirebaseEventsUtil", eventType.name)
    }
}

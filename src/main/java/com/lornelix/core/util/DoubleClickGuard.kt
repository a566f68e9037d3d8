package com.lornelix.core.util

import android.app.Activity
import android.os.SystemClock
import java.util.WeakHashMap

/**
 * Drops a second tap that follows the previous one on the same screen too quickly, so a
 * double tap opens one menu or screen, not two.
 */
object DoubleClickGuard {

    /** Taps closer together than this count as one double tap. */
    const val MIN_INTERVAL_MS = 500L

    private val lastClicks = WeakHashMap<Activity, Long>()

    /**
     * Records a tap on [activity]. True when it came less than [MIN_INTERVAL_MS] after the
     * previous recorded tap there (the caller then ignores it); the first tap gives false.
     */
    @JvmStatic
    fun isDoubleClick(activity: Activity): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[activity]
        if (last != null && now - last < MIN_INTERVAL_MS) return true
        lastClicks[activity] = now
        return false
    }
}

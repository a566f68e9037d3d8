/*
 * Supplies fixed lists of day counts for period pickers, turns a day count into a localized label,
 * and caps counts at 730 days.
 */
package app.util2

import android.content.Context
import com.lornelix.mobotix.android.R

object PeriodOptions {

    private val DAY_OPTIONS = arrayOf(2, 3, 7, 14, 30, 60, 90, 180, 365, 730, 1095, 1825)
    private val EXTENDED_DAY_OPTIONS = arrayOf(1, 28, 30, 31, 60, 90, 180, 365, 730)
    private val SHORT_DAY_OPTIONS = arrayOf(7, 14, 30, 60, 90, 180, 365)

    /**
     * These getters return the private arrays themselves, so a write through one changes every
     * later read.
     */
    val dayOptions: Array<Int>
        get() = DAY_OPTIONS

    val extendedDayOptions: Array<Int>
        get() = EXTENDED_DAY_OPTIONS

    val shortDayOptions: Array<Int>
        get() = SHORT_DAY_OPTIONS

    /**
     * Prepends 0 and optionally 1: true gives [0, 1, 2, 3, ...], false gives [0, 2, 3, ...].
     */
    fun getDayOptionsWithZero(includeOne: Boolean): Array<Int> {
        val options = DAY_OPTIONS.toMutableList()
        if (includeOne) {
            options.add(0, 1) // "1" = "1 Day"
        }
        options.add(0, 0) // 0 = "None"
        return options.toTypedArray()
    }

    fun formatDuration(days: Int, context: Context?): String {
        return when {
            days == 0 -> "${context?.getString(R.string.None)}"
            days == 1 -> "${context?.getString(R.string.Day)}"
            // Integer division by 365 picks the unit: 364 gives 364 Days, 400 gives 1 Year, 1095
            // gives 3 Years.
            days / 365 == 0 -> "$days ${context?.getString(R.string.Days)}"
            days / 365 == 1 -> "${days / 365} ${context?.getString(R.string.Year)}"
            else -> "${days / 365} ${context?.getString(R.string.Years)}"
        }
    }

    const val DAYS_PER_YEAR = 365

    fun clampDays(days: Int): Int {
        // Only the upper bound is enforced, so smaller values, negatives included, pass through.
        return if (days > 730) 730 else days
    }
}

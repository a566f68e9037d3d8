package com.lornelix.core.model.metric

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * One value of a metric series.
 *
 * @property timestamp the server's time of the value, "yyyyMMddHHmmss.SSS" (UTC)
 * @property timestampInHours the same time in whole hours since the epoch, the chart's x axis
 */
data class Metric(
    val timestamp: String,
    val timestampInHours: Long,
    val value: Double
) : Serializable {
    constructor(timestamp: String, value: Double) : this(timestamp, hoursOf(timestamp), value)

    companion object {
        /** Whole hours since the epoch of a "yyyyMMddHHmmss.SSS" UTC time. */
        fun hoursOf(timestamp: String): Long {
            val format = SimpleDateFormat("yyyyMMddHHmmss.SSS", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            return TimeUnit.MILLISECONDS.toHours(format.parse(timestamp)!!.time)
        }
    }
}

package com.lornelix.core.model.metric

import java.io.Serializable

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
) : Serializable

package com.lornelix.core.model.metric

/**
 * One point of a metrics chart: when (yyyyMMddHHmmss.SSS) and how much.
 */
data class Metric(
    val timestamp: String,
    val value: Double,
)

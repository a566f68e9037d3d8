package com.lornelix.core.model.metric

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The series the metrics charts draw, each oldest first.
 */
class ChartMetrics {
    var cameraBandwidth: List<Metric> = emptyList()
        private set
    var storage: List<Metric> = emptyList()
        private set

    /** Change of storage from one sample to the next; the first sample has none. */
    var deltaStorage: List<Metric> = emptyList()
        private set

    /** Fills the three series from the camera metrics and returns this. */
    fun calculateChart(response: CameraMetricsResponse): ChartMetrics {
        val format = SimpleDateFormat("yyyyMMddHHmmss.SSS", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val rows = response.rows.sortedBy { it.timestamp }
        val hours = rows.map { TimeUnit.MILLISECONDS.toHours(format.parse(it.timestamp)!!.time) }
        cameraBandwidth = rows.mapIndexed { i, row -> Metric(row.timestamp, hours[i], row.bandwidth) }
        storage = rows.mapIndexed { i, row -> Metric(row.timestamp, hours[i], row.storage) }
        deltaStorage = (1 until rows.size).map { i ->
            Metric(rows[i].timestamp, hours[i], rows[i].storage - rows[i - 1].storage)
        }
        return this
    }
}

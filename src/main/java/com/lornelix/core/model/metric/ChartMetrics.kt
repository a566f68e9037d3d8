package com.lornelix.core.model.metric

/**
 * The series the metrics charts draw, built from a metrics reply.
 */
class ChartMetrics {

    /** Cloud bandwidth: background and on-demand (shaped) uploads. */
    var bandwidthBackgroundAndOnDemand: List<Metric> = emptyList()
        private set
    /** Real-time (streamed) uploads. */
    var bandwidthRealtime: List<Metric> = emptyList()
        private set
    var measuredBandwidth: List<Metric> = emptyList()
        private set
    var availableStorage: List<Metric> = emptyList()
        private set
    var storageUsed: List<Metric> = emptyList()
        private set
    /** Change of the stored bytes per interval. */
    var bridgeDeltaStorage: List<Metric> = emptyList()
        private set

    /**
     * Fills the bridge series from the reply and returns this. A row without a figure adds no
     * point to that series.
     */
    fun calculateBridgeChartData(response: BridgeMetricsResponse): ChartMetrics {
        val core = response.core
        bandwidthBackgroundAndOnDemand = core.mapNotNull { row -> row.bytesShaped?.let { Metric(row.timestamp, it) } }
        bandwidthRealtime = core.mapNotNull { row -> row.bytesStreamed?.let { Metric(row.timestamp, it) } }
        availableStorage = core.mapNotNull { row -> row.availableStorage?.let { Metric(row.timestamp, it) } }
        storageUsed = core.mapNotNull { row -> row.storageUsed?.let { Metric(row.timestamp, it) } }
        measuredBandwidth = response.bandwidth
        bridgeDeltaStorage = response.storage
        return this
    }

    var cameraBandwidth: List<Metric> = emptyList()
        private set
    var storage: List<Metric> = emptyList()
        private set

    /** Change of storage from one sample to the next; the first sample has none. */
    var deltaStorage: List<Metric> = emptyList()
        private set

    /** Fills the three camera series from the camera metrics and returns this. */
    fun calculateChart(response: CameraMetricsResponse): ChartMetrics {
        val rows = response.rows.sortedBy { it.timestamp }
        cameraBandwidth = rows.map { row -> Metric(row.timestamp, row.bandwidth) }
        storage = rows.map { row -> Metric(row.timestamp, row.storage) }
        deltaStorage = (1 until rows.size).map { i -> Metric(rows[i].timestamp, rows[i].storage - rows[i - 1].storage) }
        return this
    }
}

package com.lornelix.core.model.metric

/**
 * The series the metrics charts draw, built from a metrics reply.
 */
class ChartMetrics {

    /** Cloud bandwidth: background plus on-demand uploads. */
    var bandwidthBackgroundAndOnDemand: List<Metric> = emptyList()
        private set
    var bandwidthRealtime: List<Metric> = emptyList()
        private set
    var measuredBandwidth: List<Metric> = emptyList()
        private set
    var availableStorage: List<Metric> = emptyList()
        private set
    var storageUsed: List<Metric> = emptyList()
        private set
    /** Change of the used storage from one sample to the next. */
    var bridgeDeltaStorage: List<Metric> = emptyList()
        private set

    /**
     * Fills the bridge series from the reply and returns this. A sample without a figure adds no
     * point to that series.
     */
    fun calculateBridgeChartData(response: BridgeMetricsResponse): ChartMetrics {
        val samples = response.samples
        bandwidthBackgroundAndOnDemand = samples.mapNotNull { sample ->
            if (sample.bandwidthBackground == null && sample.bandwidthOnDemand == null) null
            else Metric(sample.timestamp, (sample.bandwidthBackground ?: 0.0) + (sample.bandwidthOnDemand ?: 0.0))
        }
        bandwidthRealtime = samples.mapNotNull { sample -> sample.bandwidthRealtime?.let { Metric(sample.timestamp, it) } }
        measuredBandwidth = samples.mapNotNull { sample -> sample.measuredBandwidth?.let { Metric(sample.timestamp, it) } }
        availableStorage = samples.mapNotNull { sample -> sample.availableStorage?.let { Metric(sample.timestamp, it) } }
        storageUsed = samples.mapNotNull { sample -> sample.storageUsed?.let { Metric(sample.timestamp, it) } }
        bridgeDeltaStorage = storageUsed.zipWithNext { previous, next -> Metric(next.timestamp, next.value - previous.value) }
        return this
    }
}

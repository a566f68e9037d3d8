package com.lornelix.core.model.metric

/**
 * Reply of GET /g/metric/bridgebandwidth: one sample per reporting interval, oldest first.
 * Read by BridgeMetricsDeserializer.
 */
data class BridgeMetricsResponse(
    val samples: List<BridgeMetricSample>
)

/**
 * One interval of a bridge's bandwidth and storage figures. Bandwidth in bytes per second,
 * storage in bytes; a figure the bridge did not report is null.
 */
data class BridgeMetricSample(
    /** yyyyMMddHHmmss.SSS, UTC. */
    val timestamp: String,
    val bandwidthBackground: Double?,
    val bandwidthOnDemand: Double?,
    val bandwidthRealtime: Double?,
    val measuredBandwidth: Double?,
    val availableStorage: Double?,
    val storageUsed: Double?,
)

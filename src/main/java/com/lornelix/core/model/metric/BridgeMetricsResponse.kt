package com.lornelix.core.model.metric

/**
 * Reply of GET /g/metric/bridgebandwidth, read by BridgeMetricsDeserializer. Each series is
 * oldest first.
 */
data class BridgeMetricsResponse(
    /** Per interval: disk figures and the bytes stored, shaped, streamed and freed. */
    val core: List<BridgeCoreMetric>,
    /** Measured upload bandwidth, bytes per second. */
    val bandwidth: List<Metric>,
    /** Change of the stored bytes per interval. */
    val storage: List<Metric>,
)

/**
 * One row of the "core" series: [timestamp, disk figure 1, disk figure 2, bytes stored,
 * bytes shaped, bytes streamed, bytes freed]. A missing cell is null.
 */
data class BridgeCoreMetric(
    /** yyyyMMddHHmmss.SSS, UTC. */
    val timestamp: String,
    /** First disk figure: the storage the bridge has available. */
    val availableStorage: Double?,
    /** Second disk figure: the storage in use. */
    val storageUsed: Double?,
    val bytesStored: Double?,
    /** Background and on-demand uploads (shaped). */
    val bytesShaped: Double?,
    /** Real-time (live) uploads. */
    val bytesStreamed: Double?,
    val bytesFreed: Double?,
)

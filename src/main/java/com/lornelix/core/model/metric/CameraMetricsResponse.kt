package com.lornelix.core.model.metric

/**
 * GET /g/metric/camerabandwidth: one row per sample, oldest first, read by
 * CameraMetricsDeserializer.
 */
data class CameraMetricsResponse(val rows: List<Row>) {

    /**
     * @property timestamp "yyyyMMddHHmmss.SSS" (UTC)
     * @property bandwidth bandwidth used in the sample, in Mbps
     * @property storage storage used at that time, in MB
     */
    data class Row(val timestamp: String, val bandwidth: Double, val storage: Double)
}

package com.lornelix.core.model.metric

/**
 * GET /g/metric/bridgebandwidth. Only named by the metrics API here; its content is read on the
 * bridge side.
 */
class BridgeMetricsResponse

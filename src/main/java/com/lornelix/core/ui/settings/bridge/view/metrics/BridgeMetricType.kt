package com.lornelix.core.ui.settings.bridge.view.metrics

/**
 * Which chart the bridge metrics screen opens with: bandwidth (cloud / measured) or storage
 * (storage / delta storage).
 */
enum class BridgeMetricType {
    BANDWIDTH,
    STORAGE
}

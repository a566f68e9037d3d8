package com.lornelix.core.ui.settings.bridge.view

/**
 * How a bridge limits its transmit bandwidth: a share of the available uplink, a fixed value, or
 * the minimum-bandwidth mode.
 */
enum class BridgeBandwidthSettingType {
    PERCENTAGE_OF_AVAILABLE,
    FIXED,
    MINIMUM_BW_MODE
}

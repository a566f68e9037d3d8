package com.lornelix.core.model.bridge.request

import com.google.gson.annotations.SerializedName

/**
 * Bridge settings to set; only the non-null fields are sent.
 */
data class BridgeSettingsRequest(
    /** Fixed transmit bandwidth in bytes; 1 or 0 when used as a delete flag. */
    @SerializedName("default_transmit_bandwidth")
    val defaultTransmitBandwidth: Int? = null,
    /** Share of the available uplink (0..1); 1 or 0 when used as a delete flag. */
    @SerializedName("uplink_shaping_ratio")
    val uplinkShapingRatio: Number? = null,
    @SerializedName("trigger_min_bandwidth_mode")
    val triggerMinBandwidthMode: Int? = null,
    @SerializedName("local_display_layout_ids")
    val localDisplayLayoutIds: Array<String>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("latitude")
    val latitude: Float? = null,
    @SerializedName("longitude")
    val longitude: Float? = null,
    @SerializedName("notes")
    val notes: String? = null,
)

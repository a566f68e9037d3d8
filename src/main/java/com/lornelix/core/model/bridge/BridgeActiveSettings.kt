package com.lornelix.core.model.bridge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The settings a bridge currently applies (part of BridgeParameters).
 */
data class BridgeActiveSettings(
    /** Share of the available uplink the bridge may use, 0..1. */
    @SerializedName("uplink_shaping_ratio")
    val uplinkShapingRatio: ActiveSetting?,
    /** Fixed transmit bandwidth, in bytes. */
    @SerializedName("default_transmit_bandwidth")
    val defaultTransmitBandwidth: ActiveSetting?,
) : Serializable

/**
 * One active setting as the VMS reports it ({"v": value, "d": default, "min", "max"}); current is
 * the value in use.
 */
data class ActiveSetting(
    @SerializedName("v")
    val current: Double?,
) : Serializable

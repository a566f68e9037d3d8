package com.lornelix.core.model.bridge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The settings the user set on a bridge (part of BridgeParameters).
 */
data class BridgeUserSettings(
    @SerializedName("settings")
    val userSettings: UserSettings?,
) : Serializable

data class UserSettings(
    /** Fixed background bandwidth set by the user; null when none is set. */
    @SerializedName("bandwidth_background")
    val userBandwidthBackground: Double?,
) : Serializable

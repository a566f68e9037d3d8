package com.lornelix.core.model.bridge.request

import com.google.gson.annotations.SerializedName

/**
 * A settings change; turned into JSON and sent as a string inside BridgeRequest.
 */
data class BridgeSettingsChange(
    @SerializedName("settings")
    val settings: BridgeSettingsRequest,
)

package com.lornelix.core.model.bridge.request

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT /g/device that attaches a bridge: its name and connect id.
 */
data class AddBridgeRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("connectId")
    val connectId: String,
)

package com.lornelix.core.model.bridge.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the calls that act on all cameras of a bridge.
 */
data class BridgeCamerasRequest(
    @SerializedName("id")
    val bridgeId: String,
)

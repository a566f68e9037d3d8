package com.lornelix.core.websocket

import com.google.gson.annotations.SerializedName

/**
 * One device's entry in a websocket message: the resources that changed.
 */
data class WebSocketDeviceResponse(
    val id: String,
    /** Timestamp of the newest preview image. */
    @SerializedName("pre") val pre: String? = null,
    /** The device status bitmask. */
    @SerializedName("status") val status: Int? = null,
    @SerializedName("analytics") val analytics: Analytics? = null,
    @SerializedName("annotation") val annotation: Annotation? = null
)

package com.lornelix.core.websocket

import com.google.gson.annotations.SerializedName

/**
 * A layout created, deleted or changed, as a websocket layout event names it.
 */
data class WebSocketLayoutResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null
)

package com.lornelix.core.websocket

import com.google.gson.annotations.SerializedName

/**
 * What a websocket subscription asks for one device (or the account): its resources (such as
 * "status" and "pre") and events (such as the layout events AEEC/AEED/AEEL).
 */
class WebSocketDeviceRequest(
    @SerializedName("resource") val resources: List<String> = emptyList(),
    @SerializedName("event") val events: List<String> = emptyList()
)

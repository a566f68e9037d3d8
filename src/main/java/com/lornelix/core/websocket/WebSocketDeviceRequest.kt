package com.lornelix.core.websocket

import com.google.gson.annotations.SerializedName

/** What the websocket subscription asks for one camera or account: resources and events. */
data class WebSocketDeviceRequest(
    @SerializedName("resources")
    val resources: List<String> = emptyList(),
    @SerializedName("events")
    val events: List<String> = emptyList()
)

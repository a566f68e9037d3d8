package com.lornelix.core.websocket

import com.google.gson.annotations.SerializedName
import com.lornelix.core.model.camera.briderio.Composite

/**
 * A viewport of a fisheye camera, as the websocket reports it.
 */
data class WebSocketViewportResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("camera_id") val cameraId: String? = null,
    @SerializedName("camera_name") val cameraName: String? = null,
    @SerializedName("panes") val panes: Array<String>? = null,
    @SerializedName("composite") val composite: Composite? = null,
    @SerializedName("mount") val mount: String? = null
)

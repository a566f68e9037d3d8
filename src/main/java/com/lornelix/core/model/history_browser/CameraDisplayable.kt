package com.lornelix.core.model.history_browser

import com.google.gson.annotations.SerializedName
import com.lornelix.core.model.camera.Camera
import com.lornelix.core.websocket.Analytics
import com.lornelix.core.websocket.Annotation
import com.lornelix.core.websocket.AnnotationLights

/**
 * The camera the history browser shows (GET /g/device): its settings, its status information,
 * the latest preview timestamp ([pre]) and the device status bitmask, the last two kept up to
 * date from the websocket.
 */
data class CameraDisplayable(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("camera_parameters") val cameraParameters: Camera.CameraParameters? = null,
    @SerializedName("camera_info") val cameraInformation: Camera.CameraInformation? = null,
    @SerializedName("pre") var pre: String? = null,
    @SerializedName("device_status") var deviceStatus: Int = 0,
    /** The analytics set up on the camera, and its latest annotation event. */
    @SerializedName("analytics") var analytics: Analytics? = null,
    @SerializedName("annotation") var annotation: Annotation? = null,
    /** People-counting totals kept on this side while the screen is open. */
    @Transient var annotationLights: AnnotationLights? = null
)

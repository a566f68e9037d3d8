package com.lornelix.core.model.camera.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /g/action/allon and /g/action/alloff: the cameras to turn on or off.
 */
data class AllCamerasRequest(
    @SerializedName("cameras") val cameras: List<String>
)

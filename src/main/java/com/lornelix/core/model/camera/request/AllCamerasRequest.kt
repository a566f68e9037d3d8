package com.lornelix.core.model.camera.request

import com.google.gson.annotations.SerializedName

/** Body of POST /g/action/allon and /g/action/alloff: the cameras to switch. */
data class AllCamerasRequest(
    @SerializedName("cameras")
    val cameras: List<String>
)

package com.lornelix.core.model.bridge

import com.google.gson.annotations.SerializedName

/**
 * A bridge as GET /g/device returns it. (Minimal: only what the camera settings read; owned by
 * area A2.)
 */
data class Bridge(
    @SerializedName("id") val id: String,
    @SerializedName("serial_number") val serialNumber: String? = null
)

package com.lornelix.core.model.layout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Display settings of a layout.
 */
data class LayoutSettings(
    /** Maximum cameras per row, as text. */
    @SerializedName("camera_row_limit") var camera_row_limit: String? = null,
    @SerializedName("custom_id") var custom_id: String? = null,
    @SerializedName("camera_border") var camera_border: Boolean? = null,
    /** Whether tiles show the camera name. */
    @SerializedName("camera_name") var camera_name: Boolean? = null,
    @SerializedName("camera_aspect_ratio") var camera_aspect_ratio: String? = null
) : Serializable

package com.lornelix.core.model.device

import com.google.gson.annotations.SerializedName
import com.lornelix.core.model.camera.briderio.Composite

/**
 * A saved dewarped view of a fisheye camera.
 */
data class Viewport(
    /** The composite that draws this viewport, or null when it has none. */
    @SerializedName("composite") val composite: Composite? = null
)

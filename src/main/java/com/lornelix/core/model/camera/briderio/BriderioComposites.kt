package com.lornelix.core.model.camera.briderio

import java.io.Serializable

/**
 * The dewarped composites saved for a fisheye camera: what the camera settings read.
 */
data class BriderioComposites(val composites: List<Composite>? = null) : Serializable

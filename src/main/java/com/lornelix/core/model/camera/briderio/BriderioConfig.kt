package com.lornelix.core.model.camera.briderio

import java.io.Serializable

/**
 * The fisheye set-up of a camera: what the camera settings read.
 */
data class BriderioConfig(
    /** How the camera is mounted: "ceiling", "floor" or "wall"; null when not set. */
    val orientation: String? = null
) : Serializable

package com.lornelix.core.model.camera.briderio

import java.io.Serializable

/**
 * The fisheye set-up of a camera. (Minimal: what the camera settings read; owned by area A5.)
 */
data class BriderioConfig(
    /** How the camera is mounted: "ceiling", "floor" or "wall"; null when not set. */
    val orientation: String? = null
) : Serializable

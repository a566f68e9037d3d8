package com.lornelix.core.model.camera.briderio

import java.io.Serializable

/**
 * The dewarped composites saved for a fisheye camera. (Minimal: what the camera settings read;
 * owned by area A5.)
 */
data class BriderioComposites(val composites: List<Composite>? = null) : Serializable

package com.lornelix.core.model.camera.motion

import java.io.Serializable

/**
 * One corner of a motion region, as a fraction (0 to 1) of the image's width (x) and height (y).
 */
data class Vertice(val x: Float, val y: Float) : Serializable

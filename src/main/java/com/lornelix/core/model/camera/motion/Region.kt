package com.lornelix.core.model.camera.motion

import java.io.Serializable

/**
 * One motion region: an outline (verts) with its own sensitivity, or an area whose motion is
 * ignored.
 */
class Region(
    val id: String,
    val name: String,
    val ignore_motion: Boolean,
    val motion_sensitivity: Float,
    val priority: Int,
    val verts: Array<Vertice>
) : Serializable

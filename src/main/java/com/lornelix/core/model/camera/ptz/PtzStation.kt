package com.lornelix.core.model.camera.ptz

import com.lornelix.core.model.camera.briderio.Vector3

/**
 * A saved position (preset) of a PTZ camera: its name and the direction it points the camera to.
 */
data class PtzStation(val name: String, val position: Vector3)

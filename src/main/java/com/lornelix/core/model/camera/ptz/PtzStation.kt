package com.lornelix.core.model.camera.ptz

import com.lornelix.core.model.camera.briderio.Vector3

/** A stored PTZ position of a camera: its name and where it points. (Minimal; written by area A1 for ApiClient.) */
data class PtzStation(val name: String, val position: Vector3)

package com.lornelix.core.model.camera.ptz

import com.google.gson.annotations.SerializedName

/**
 * The answer of the PTZ state command (GET /camera/command?t=ptz, HistoryBrowserApi
 * getCameraCommandState): the camera's pan [x], tilt [y] and zoom [z].
 */
data class PtzState(
    @SerializedName("x") val x: Double = 0.0,
    @SerializedName("y") val y: Double = 0.0,
    @SerializedName("z") val z: Double = 1.0
) {
    /** The position [dx], [dy], [dz] away, as the move command's coordinates "x,y,z"; zoom stays 1 or more. */
    fun moveBy(dx: Double, dy: Double, dz: Double): String = "${x + dx},${y + dy},${maxOf(1.0, z + dz)}"
}

package com.lornelix.core.model.camera.briderio

import com.google.gson.annotations.SerializedName

/**
 * A direction in the dewarper's 3D space, such as the point a pane looks at.
 */
data class Vector3(
    @SerializedName("x") var x: Float,
    @SerializedName("y") var y: Float,
    @SerializedName("z") var z: Float
) : java.io.Serializable

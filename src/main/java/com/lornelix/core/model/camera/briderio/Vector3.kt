package com.lornelix.core.model.camera.briderio

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A direction in the dewarper's 3D space, such as the point a pane looks at.
 */
@Parcelize
data class Vector3(
    @SerializedName("x") var x: Float,
    @SerializedName("y") var y: Float,
    @SerializedName("z") var z: Float
) : Parcelable, Serializable

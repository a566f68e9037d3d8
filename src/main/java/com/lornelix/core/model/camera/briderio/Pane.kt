package com.lornelix.core.model.camera.briderio

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One view of a dewarped composite: where it sits in the composite (percent strings such as
 * "50%") and how it looks into the fisheye image.
 */
@Parcelize
data class Pane(
    /** Field of view of the pane, in degrees. */
    @SerializedName("fov") val fov: Float,
    /** Name of the shader that draws the pane: "sphere" or "panorama". */
    @SerializedName("shader") val shader: String,
    @SerializedName("width") var width: String,
    @SerializedName("height") var height: String,
    @SerializedName("x") val x: String,
    @SerializedName("y") val y: String,
    /** Direction the pane looks at. */
    @SerializedName("lookAt") val lookAt: Vector3
) : Parcelable, Serializable

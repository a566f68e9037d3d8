package com.lornelix.core.model.camera.briderio

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A dewarped layout of a fisheye camera: the panes drawn from one source image.
 */
@Parcelize
data class Composite(
    @SerializedName("id") val id: String,
    /** Aspect ratio of the composite. */
    @SerializedName("aspect") val aspect: Float? = null,
    @SerializedName("panes") val panes: Array<Pane> = emptyArray()
) : Parcelable, Serializable

package com.lornelix.core.model.camera.briderio

import android.os.Parcelable
import android.util.Base64
import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A dewarped layout of a fisheye camera: the panes drawn from one source image.
 */
@Parcelize
data class Composite(
    @SerializedName("id") val id: String,
    /** The composite's name, Base64-encoded as the server stores it. */
    @SerializedName("name") var name: String? = null,
    /** Aspect ratio of the composite. */
    @SerializedName("aspect") val aspect: Float? = null,
    @SerializedName("panes") val panes: Array<Pane> = emptyArray()
) : Parcelable, Serializable {

    /** The name as text (the stored name is Base64); empty when there is none. */
    val decodedName: String
        get() = name?.let { String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8) } ?: ""
}

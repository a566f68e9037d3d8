package com.lornelix.core.model.layout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * One tile of a layout: the camera it shows, the viewport composite for a fisheye view, and its
 * position id.
 */
@Parcelize
data class LayoutPane(
    @SerializedName("cameras") var cameras: Array<String>? = null,
    @SerializedName("composite_id") var composite_id: String? = null,
    @SerializedName("pane_id") var pane_id: String? = null
) : Parcelable, Serializable

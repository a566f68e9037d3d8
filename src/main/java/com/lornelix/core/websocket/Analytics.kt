package com.lornelix.core.websocket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * The analytics set up on a camera, as the websocket reports them: the counting line and the
 * line-crossing lines by name.
 */
@Parcelize
data class Analytics(
    @SerializedName("counting") val counting: Counting? = null,
    @SerializedName("linecross") val linecross: LineCross? = null
) : Parcelable, Serializable {

    /** The counting analytic: its id and the direction ("up", "down", "left", "right") of "in". */
    @Parcelize
    data class Counting(
        @SerializedName("id") val id: String? = null,
        @SerializedName("vector") val vector: String? = null
    ) : Parcelable, Serializable

    @Parcelize
    data class LineCross(
        @SerializedName("lines") val lines: Map<String, Line>? = null
    ) : Parcelable, Serializable

    /** One line; [lineType] is "counting" for a counting line. */
    @Parcelize
    data class Line(
        @SerializedName("line_type") val lineType: String? = null
    ) : Parcelable, Serializable
}

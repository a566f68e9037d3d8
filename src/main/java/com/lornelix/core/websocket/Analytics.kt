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
    @SerializedName("linecross") val linecross: LineCross? = null,
    /** Intrusion, loitering and tampering regions, when set up. */
    @SerializedName("intrusion") val intrusion: Regions? = null,
    @SerializedName("loitering") val loitering: Regions? = null,
    @SerializedName("tampering") val tampering: Regions? = null
) : Parcelable, Serializable {
    /** Regions by name; each is a polygon of (x, y) points as fractions of the picture. */
    @Parcelize
    data class Regions(
        @SerializedName("regions") val regions: Map<String, Region>? = null
    ) : Parcelable, Serializable

    @Parcelize
    data class Region(
        @SerializedName("poly") val poly: List<List<Double>>? = null
    ) : Parcelable, Serializable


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

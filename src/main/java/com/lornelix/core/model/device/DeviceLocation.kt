package com.lornelix.core.model.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * Where a camera stands on the map and where it looks: [azimuth] in degrees from north, [range]
 * in metres, and the building [floor].
 */
@Parcelize
data class DeviceLocation(
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("azimuth") val azimuth: Double? = null,
    @SerializedName("range") val range: Double? = null,
    @SerializedName("floor") val floor: Int? = null
) : Parcelable, Serializable

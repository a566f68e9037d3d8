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
) : Parcelable, Serializable {

    /**
     * The location as the device list sends it, an array [lat, lng, azimuth, range, floor];
     * missing or null entries stay null.
     */
    constructor(json: com.google.gson.JsonArray) : this(
        lat = json.doubleAt(0),
        lng = json.doubleAt(1),
        azimuth = json.doubleAt(2),
        range = json.doubleAt(3),
        floor = json.doubleAt(4)?.toInt()
    )

    private companion object {
        fun com.google.gson.JsonArray.doubleAt(index: Int): Double? =
            if (index < size() && !get(index).isJsonNull) get(index).asDouble else null
    }
}

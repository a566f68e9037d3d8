package com.lornelix.core.websocket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * An annotation event of a device, as sent over the websocket.
 */
@Parcelize
data class Annotation(
    @SerializedName("cameraid") val cameraid: String? = null,
    @SerializedName("mpack") val mpack: Mpack? = null,
    /** Analytics namespace of the event (101: tracking). */
    @SerializedName("ns") val ns: Int? = null
) : Parcelable, Serializable

/*
 * Holds an event string, optional float-array bounds and two more strings, parcelable and
 * serializable.
 */
package com.lornelix.core.websocket

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Mpack(
    var event: String?,
    var bounds: Array<FloatArray>? = null,
    var anaevent: String?,
    var ananame: String?
) : Parcelable, Serializable

/*
 * Describes a camera by its id and a nested array of access strings, read from JSON by Gson and
 * passed between Android components as a Parcelable.
 */
package com.lornelix.core.model.camera

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewCamera(
    @SerializedName("id")
    val id: String,
    @SerializedName("camera_access")
    val cameraAccess: Array<Array<String>>,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewCamera

        // Only the id takes part in equality and hashing, so cameras with the same id but
        // different access arrays are equal.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "NewCamera(id=$id, cameraAccess=${cameraAccess.contentToString()})"
    }
}

/*
 * Holds bridge and location strings plus an optional two-level bridgeId array, mapped to JSON with
 * a bridge_id key and passed through Java serialization or an Android Parcel. writeToParcel and
 * CREATOR must use the same order: bridge, location, a presence flag, the row count, then each row
 * as a string array.
 */
package com.lornelix.core.model.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuperTags(
        var bridge: String? = null,
        var location: String? = null,
        @SerializedName("bridge_id") var bridgeId: Array<Array<String>>? = null
) : Parcelable, Serializable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SuperTags> = object : Parcelable.Creator<SuperTags> {

            override fun createFromParcel(source: Parcel): SuperTags {
                return SuperTags(
                        source.readString(),
                        source.readString()).apply {
                    // The flag is 0 when bridgeId was null and 1 otherwise; any nonzero value
                    // leads to reading rows.
                    val array = source.readInt()

                    this.bridgeId = when (array) {
                        0 -> null
                        else -> {
                            // For example, [["a"],["b","c"]] arrives as flag 1, count 2, then two
                            // string arrays.
                            Array(source.readInt()) { source.createStringArray() }
                        }
                    }
                }
            }

            override fun newArray(size: Int): Array<SuperTags?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(bridge)
            writeString(location)

            when (bridgeId) {
                null -> writeInt(0)

                else -> {
                    writeInt(1)
                    // The count lets the reader size the outer array before reading any rows.
                    writeInt(bridgeId!!.size)

                    bridgeId!!.forEach { b ->
                        writeStringArray(b)
                    }
                }
            }
        }
    }
}

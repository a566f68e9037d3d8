/*
 * Holds the sharing data for cameras: for each camera, a list of the emails it is shared with,
 * plus a nested permission map. It is mapped to JSON through Gson field names and can be passed as
 * an Android Parcel. In each inner list of cameraShares, index 0 holds the camera id and the later
 * entries hold emails. addEmailByCameraId puts an "M" marker in front of the id, which shifts the
 * id to index 1. removeModifierChar removes these markers again. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them.
 */
package com.lornelix.core.model.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CameraShares(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("camera_shares")
    var cameraShares: MutableList<MutableList<String>>? = null,
    @SerializedName("camera_share_perms")
    var pelneRexPerms: Map<String, Map<String, List<String>>>? = null
) : Parcelable {

    /**
     * Only lists whose index 0 equals the id are matched, so a list still marked with "M" returns
     * nothing. An entry containing a comma keeps only the text before its first comma:
     * ["cam1","a@x,r","b@x"] gives ["a@x","b@x"].
     */
    fun getEmailsByCameraId(cameraId: String): List<String> {
        return cameraShares?.find { it[0] == cameraId }?.let {
            if (it.size > 1) {
                it.subList(1, it.size).map { if (it.contains(",")) it.split(",")[0] else it }
            } else null
        } ?: emptyList()
    }

    fun addEmailByCameraId(cameraId: String, email: String) {
        // This matches an unmarked list or an already marked one. For example, ["cam1","a"]
        // becomes ["M","cam1","a","b"]. If no list matches, a new marked list is appended. If
        // cameraShares is null, nothing changes.
        cameraShares?.find { it[0] == cameraId || (it[0] == "M" && it.getOrNull(1) == cameraId) }?.let {
            if (it[0] != "M") it.add(0, "M") // modifier char, stripped again by removeModifierChar()
            it.add(email)
        } ?: cameraShares?.add(mutableListOf("M", cameraId, email))
    }

    fun removeEmailByCameraId(cameraId: String, email: String) {
        cameraShares?.find { it[0] == cameraId }?.let {
            // The match is a substring test against the last matching entry. The index > 0 check
            // keeps the camera id at index 0 from being removed.
            val index = it.indexOfLast { entry -> entry.contains(email) }
            if (index > 0) {
                it.removeAt(index)
            }
            // A list left holding only the camera id is dropped from cameraShares. As with the
            // lookup above, a list still marked with "M" is not found here.
            if (it.size < 2) {
                cameraShares?.remove(it)
            }
        }
    }

    fun removeModifierChar() {
        // Only the first element of each marked list is removed, so the camera id moves back to
        // index 0.
        cameraShares?.filter { it[0] == "M" }?.forEach { it.removeAt(0) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraShares) return false

        if (id != other.id) return false
        if (cameraShares != other.cameraShares) return false
        if (pelneRexPerms != other.pelneRexPerms) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (cameraShares?.hashCode() ?: 0)
        result = 31 * result + (pelneRexPerms?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        StringBuilder("CameraShares(").append("id=$id, ")
            .append("cameraShares=$cameraShares, ")
            .append("pelneRexPerms=$pelneRexPerms)")
            .toString()

    // *** Parcelable ***

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraShares> {
            override fun createFromParcel(parcel: Parcel): CameraShares {
                return CameraShares(parcel)
            }

            override fun newArray(size: Int): Array<CameraShares?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * For each of the two collections, a presence flag of zero leaves that field null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
        if (parcel.readInt() != 0) {
            cameraShares = arrayListOf()
            val cameraSharesSize = parcel.readInt()
            for (i in 0 until cameraSharesSize) {
                // A null list read from the parcel is skipped, so the rebuilt list can end up
                // shorter than the count that was written.
                val camera = parcel.createStringArrayList()
                camera?.let { cameraShares?.add(it) }
            }
        }

        if (parcel.readInt() != 0) {
            val perms = linkedMapOf<String, Map<String, List<String>>>()
            pelneRexPerms = perms
            val pelneRexPermsSize = parcel.readInt()
            for (i in 0 until pelneRexPermsSize) {
                val key = parcel.readString()
                val value = linkedMapOf<String, MutableList<String>>()
                val valueSize = parcel.readInt()
                for (j in 0 until valueSize) {
                    val permKey = parcel.readString()
                    val permValue = parcel.createStringArrayList()
                    // An entry whose key or list reads back as null is dropped.
                    permKey?.let { permValue?.let { list -> value[permKey] = list } }
                }
                key?.let { perms[it] = value }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the Parcel constructor: the id, then a flag, count and lists,
        // then a flag, count and the key-and-map entries.
        dest.writeString(id)
        cameraShares?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (i in it) {
                dest.writeStringList(i)
            }
        } ?: run {
            dest.writeInt(0)
        }

        pelneRexPerms?.let {
            dest.writeInt(1)
            val pelneRexPermsSize = it.count()
            dest.writeInt(pelneRexPermsSize)
            for (entry in it) {
                dest.writeString(entry.key)
                val valueSize = entry.value.size
                dest.writeInt(valueSize)
                for (permEntry in entry.value) {
                    dest.writeString(permEntry.key)
                    dest.writeStringList(permEntry.value)
                }
            }
        } ?: run {
            dest.writeInt(0)
        }
    }
}

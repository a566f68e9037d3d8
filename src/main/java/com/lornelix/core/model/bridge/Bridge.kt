package com.lornelix.core.model.bridge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A bridge of the account, as GET /g/device returns it. Passed between the bridge settings
 * screens as a navigation argument, hence Serializable.
 */
data class Bridge(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String? = null,
    /** The bridge's time zone name, e.g. "Europe/Berlin". */
    @SerializedName("timezone")
    val timezone: String? = null,
    /** Offset of the bridge's time zone from UTC, in seconds. */
    @SerializedName("utcOffset")
    val utcOffset: Int? = null,
    @SerializedName("settings")
    val settings: BridgeSettings? = null,
    @SerializedName("camera_parameters")
    val bridgeParameters: BridgeParameters? = null,
    @SerializedName("serial_number")
    val serialNumber: String? = null,
    /** What the bridge reports about itself, as a camera does; its status bitmask (DeviceStatusBitmaskUtil). */
    @SerializedName("camera_info")
    val bridgeInformation: com.lornelix.core.model.camera.Camera.CameraInformation? = null,
) : Serializable {
    /** A CMVR (camera recorder) bridge, told by its serial number, records cameras by channel. */
    fun isCMVR(): Boolean = serialNumber?.startsWith("CMVR", ignoreCase = true) == true

    companion object {
        /** The same test for a bridge known only by its serial number (the camera settings keep that). */
        @JvmStatic
        fun isCMVR(serialNumber: String?): Boolean = serialNumber?.startsWith("CMVR", ignoreCase = true) == true
    }
}

/**
 * The stored settings of a bridge (misc settings of GET /g/device).
 */
data class BridgeSettings(
    /** Ids of the layouts shown on the bridge's local display. */
    @SerializedName("local_display_layout_ids")
    val localDisplayLayoutIds: Array<String>? = null,
    @SerializedName("notes")
    val notes: String? = null,
    /** The bridge's location: its name and coordinates. */
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
) : Serializable {

    // Arrays compare by reference in a data class, so equality works on the contents.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BridgeSettings) return false
        return localDisplayLayoutIds.contentEquals(other.localDisplayLayoutIds) && notes == other.notes &&
            title == other.title && latitude == other.latitude && longitude == other.longitude
    }

    override fun hashCode(): Int = listOf(localDisplayLayoutIds?.contentHashCode(), notes, title, latitude, longitude).hashCode()
}

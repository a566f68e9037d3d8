package com.lornelix.core.model.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lornelix.core.websocket.Analytics
import com.lornelix.core.websocket.Annotation
import com.lornelix.core.websocket.AnnotationLights
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A camera or bridge of the account, as the device list (GET /g/list/devices) gives it, plus the
 * live state the websocket adds (status, preview, analytics, annotations).
 */
@Parcelize
data class Device(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String = "",
    /** "camera" or "bridge". */
    @SerializedName("type") val type: String? = null,
    /** "ATTD" while the device is attached to the account's service. */
    @SerializedName("service_status") val serviceStatus: String? = null,
    @SerializedName("tags") val tags: Array<String>? = null,
    @SerializedName("supertags") val superTags: SuperTags = SuperTags(),
    /** 1 when another account shares the camera with this one. */
    @SerializedName("is_shared") val isShared: Int = 0,
    /** 1 for a first-responder camera. */
    @SerializedName("responder_camera") val responderCamera: Int = 0,
    @SerializedName("owner_account_name") val ownerAccountName: String? = null,
    /** Offset of the camera's time zone from UTC. */
    @SerializedName("timezone_utc_offset") val timezoneOffset: Int = 0,
    /** The signed-in user's permission letters on this device. */
    @SerializedName("permissions") val permissions: String = "",
    /** Status bitmask (see DeviceStatusBitmaskUtil). */
    @SerializedName("device_status") var deviceStatus: Int = 0,
    /**
     * Id of the camera this device is a view of. The device list sends it as raw JSON text, so a
     * device without a parent holds the text "null".
     */
    @SerializedName("parent_camera_id") val parentCameraId: String = "null",
    @SerializedName("location") val location: DeviceLocation? = null,
    /** Timestamp of the latest preview image, or null for the live one. */
    var pre: String? = null,
    /** The latest annotation event, with its motion boxes. */
    var annotation: Annotation? = null,
    var annotationLights: AnnotationLights? = null,
    var analytics: Analytics? = null,
    /** Id of the layout pane the device is shown in. */
    var paneId: String? = null
) : Parcelable, Serializable {

    /** A camera, whatever its kind. */
    val isCamera: Boolean
        get() = type == TYPE_CAMERA

    fun isCameraLike(): Boolean = isCamera

    fun isViewport(): Boolean = type == TYPE_VIEWPORT

    fun isServiceStatusAttached(): Boolean = serviceStatus == SERVICE_STATUS_ATTACHED

    companion object {
        const val TYPE_CAMERA = "camera"
        const val TYPE_VIEWPORT = "viewport"
        const val SERVICE_STATUS_ATTACHED = "ATTD"

        /** A device known only by its id, for a layout pane whose camera is not in the list. */
        @JvmStatic
        fun fromId(id: String): Device = Device(id = id)
    }

    /** Size of the layout pane the device is shown in; null outside a layout. */
    @kotlinx.android.parcel.IgnoredOnParcel
    var size: Int? = null
}

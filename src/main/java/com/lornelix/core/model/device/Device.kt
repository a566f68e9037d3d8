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
    @SerializedName("id") override val id: String,
    @SerializedName("name") override val name: String = "",
    /** "camera" or "bridge". */
    @SerializedName("type") val type: String? = null,
    /** "ATTD" while the device is attached to the account's service. */
    @SerializedName("service_status") val serviceStatus: String? = null,
    @SerializedName("tags") val tags: Array<String>? = null,
    @SerializedName("supertags") val superTags: SuperTags = SuperTags(),
    /** 1 when another account shares the camera with this one. */
    @SerializedName("is_shared") override val isShared: Int = 0,
    /** 1 for a first-responder camera. */
    @SerializedName("responder_camera") val responderCamera: Int = 0,
    @SerializedName("owner_account_name") val ownerAccountName: String? = null,
    /** Offset of the camera's time zone from UTC. */
    @SerializedName("timezone_utc_offset") val timezoneOffset: Int = 0,
    /** The signed-in user's permission letters on this device. */
    @SerializedName("permissions") val permissions: String = "",
    /** Status bitmask (see DeviceStatusBitmaskUtil). */
    @SerializedName("device_status") override var deviceStatus: Int = 0,
    /**
     * Id of the camera this device is a view of. The device list sends it as raw JSON text, so a
     * device without a parent holds the text "null".
     */
    @SerializedName("parent_camera_id") override val parentCameraId: String = "null",
    @SerializedName("location") val location: DeviceLocation? = null,
    /** Timestamp of the latest preview image, or null for the live one. */
    var pre: String? = null,
    /** The latest annotation event, with its motion boxes. */
    var annotation: Annotation? = null,
    var annotationLights: AnnotationLights? = null,
    var analytics: Analytics? = null,
    /** Id of the layout pane the device is shown in. */
    var paneId: String? = null,
    /** The hardware id of the device; managed switch ports name their camera by it. */
    @SerializedName("guid") val guid: String? = null,
    @SerializedName("ip_address") override val ipAddress: String = "",
    /**
     * The devices this one is linked to, as [id, service status] pairs flattened: for a camera
     * its bridges, for a bridge its cameras.
     */
    @SerializedName("camera_ids") val linkedIds: Array<String>? = null,
    /** 1 when the device is not supported by the VMS. */
    @SerializedName("is_unsupported") val unsupported: Int = 0,
    /** 1 for a camera that shows several views (multi-sensor). */
    @SerializedName("is_multi_view") val multiView: Int = 0,
    /** Creation time, yyyyMMddHHmmss.SSS, or "" when unknown. */
    @SerializedName("created_at") override val createdAt: String = "",
    /** How the device is connected, "NONE" while it is not. */
    @SerializedName("connected_status") override val connectedStatus: String? = null,
    /** For a bridge: its analog inputs that are not offered as cameras. */
    @SerializedName("ignored_analog_inputs") override val ignoredAnalogInputs: Array<String>? = null,
    /** For an analog camera: the bridge input it is on ("video_input_N"). */
    @SerializedName("analog_video_input") override val analogVideoInput: String = "",
    @SerializedName("serial_number") override val deviceSN: String? = null
) : Parcelable, Serializable, AdapterItem {

    /** A camera, whatever its kind. */
    override val isCamera: Boolean
        get() = type == TYPE_CAMERA

    override fun isCameraLike(): Boolean = isCamera

    override fun isViewport(): Boolean = type == TYPE_VIEWPORT

    override fun isServiceStatusAttached(): Boolean = serviceStatus == SERVICE_STATUS_ATTACHED

    /**
     * A camera connected to the cloud without a bridge lists no bridge; it is grouped under the
     * synthetic bridge of [cloudCamerasBridge].
     */
    override fun getCameraIDs(): Array<String>? =
        if (isCloudCamera()) arrayOf(CLOUD_CAMERAS_BRIDGE_ID, serviceStatus ?: "") else linkedIds

    override fun isBridge(): Boolean = type == TYPE_BRIDGE

    override fun isManagedSwitch(): Boolean = false

    override fun isMultiViewCamera(): Boolean = isCamera && multiView == 1

    override fun isCloudCamera(): Boolean = isCamera && linkedIds.isNullOrEmpty()

    /** A camera a bridge found that is not yet added to the account. */
    override fun isAvailable(): Boolean = serviceStatus == SERVICE_STATUS_AVAILABLE

    override fun isUnsupported(): Int = unsupported

    override fun isServiceStatusIgnored(): Boolean = serviceStatus == SERVICE_STATUS_IGNORED

    /** Only managed switches belong to bridges this way. */
    override val bridges: Array<String>?
        get() = null

    companion object {
        const val TYPE_CAMERA = "camera"
        const val TYPE_VIEWPORT = "viewport"
        const val SERVICE_STATUS_ATTACHED = "ATTD"
        const val SERVICE_STATUS_AVAILABLE = "AVAL"
        const val SERVICE_STATUS_IGNORED = "IGND"
        const val TYPE_BRIDGE = "bridge"

        /** Id of the synthetic bridge the directly connected (cloud) cameras are grouped under. */
        const val CLOUD_CAMERAS_BRIDGE_ID = "DirectToCloudCameras"

        /**
         * The synthetic bridge of the cameras connected to the cloud directly, listing them as
         * its cameras ([id, service status] pairs, as a real bridge does).
         */
        @JvmStatic
        fun cloudCamerasBridge(context: android.content.Context, devices: Array<Device>): Device = Device(
            id = CLOUD_CAMERAS_BRIDGE_ID,
            name = context.getString(com.lornelix.mobotix.android.R.string.DirectToCloudCameras),
            type = TYPE_BRIDGE,
            serviceStatus = SERVICE_STATUS_ATTACHED,
            linkedIds = devices.filter { it.isCloudCamera() }
                .flatMap { listOf(it.id, it.serviceStatus ?: "") }.toTypedArray()
        )

        /** A device known only by its id, for a layout pane whose camera is not in the list. */
        @JvmStatic
        fun fromId(id: String): Device = Device(id = id)
    }

    /** Size of the layout pane the device is shown in; null outside a layout. */
    @kotlinx.android.parcel.IgnoredOnParcel
    var size: Int? = null
}

package com.lornelix.core.model.device

/**
 * A row of the device lists (dashboard, search): a camera, bridge, viewport or managed switch, as
 * far as the lists need to know it.
 */
interface AdapterItem {
    val id: String
    val name: String
    val ipAddress: String

    /** The device status bitmask (see DeviceStatusBitmaskUtil); set anew e.g. from the websocket. */
    var deviceStatus: Int

    /** For a camera: its bridges, as [bridge id, service status] pairs flattened. */
    fun getCameraIDs(): Array<String>?

    val isCamera: Boolean
    fun isCameraLike(): Boolean
    fun isBridge(): Boolean
    fun isViewport(): Boolean
    fun isManagedSwitch(): Boolean
    fun isMultiViewCamera(): Boolean
    fun isCloudCamera(): Boolean
    fun isAvailable(): Boolean

    /** 1 when the device is shared with this account, else 0. */
    val isShared: Int

    /** 1 when the device is not supported, else 0. */
    fun isUnsupported(): Int

    fun isServiceStatusAttached(): Boolean
    fun isServiceStatusIgnored(): Boolean

    /** Creation time, yyyyMMddHHmmss.SSS, or "" when unknown. */
    val createdAt: String
    val connectedStatus: String?
    val parentCameraId: String?

    /** Analog inputs of a bridge that are not offered as cameras. */
    val ignoredAnalogInputs: Array<String>?

    /** The analog input of an analog camera ("video_input_N"), or "". */
    val analogVideoInput: String

    /** Bridges the item is attached to (managed switches). */
    val bridges: Array<String>?
    val deviceSN: String?
}

package com.lornelix.core.model.device

/**
 * A row of the device lists (dashboard, search): a camera, bridge, viewport or managed switch, as
 * far as the lists need to know it. What a kind of item does not have reads as none.
 */
interface AdapterItem {
    val id: String
    val name: String
    val ipAddress: String get() = ""

    /** The device status bitmask (see DeviceStatusBitmaskUtil); set anew e.g. from the websocket. */
    var deviceStatus: Int

    /** For a camera: its bridges, as [bridge id, service status] pairs flattened. */
    fun getCameraIDs(): Array<String>? = null

    val isCamera: Boolean get() = false
    fun isCameraLike(): Boolean = false
    fun isBridge(): Boolean = false
    fun isViewport(): Boolean = false
    fun isManagedSwitch(): Boolean = false
    fun isMultiViewCamera(): Boolean = false
    fun isCloudCamera(): Boolean = false
    fun isAvailable(): Boolean = false

    /** 1 when the device is shared with this account, else 0. */
    val isShared: Int get() = 0

    /** 1 when the device is not supported, else 0. */
    fun isUnsupported(): Int = 0

    fun isServiceStatusAttached(): Boolean = false
    fun isServiceStatusIgnored(): Boolean = false

    /** Creation time, yyyyMMddHHmmss.SSS, or "" when unknown. */
    val createdAt: String get() = ""
    val connectedStatus: String? get() = null
    val parentCameraId: String? get() = null

    /** Analog inputs of a bridge that are not offered as cameras. */
    val ignoredAnalogInputs: Array<String>? get() = null

    /** The analog input of an analog camera ("video_input_N"), or "". */
    val analogVideoInput: String get() = ""

    /** Bridges the item is attached to (managed switches). */
    val bridges: Array<String>? get() = null
    val deviceSN: String? get() = null
}

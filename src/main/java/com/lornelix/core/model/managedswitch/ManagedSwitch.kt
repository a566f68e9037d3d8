package com.lornelix.core.model.managedswitch

import com.google.gson.annotations.SerializedName
import com.lornelix.core.model.device.AdapterItem

/**
 * A PoE managed switch (GET /g/managed_switch/list?is_detailed=true); listed on the dashboard
 * with the devices.
 */
data class ManagedSwitch(
    @SerializedName("guid")
    val guid: String,
    @SerializedName("name")
    private var switchName: String? = null,
    @SerializedName("ip")
    val ip: String? = null,
    /** PROB, REDY or CTRL (see ManagedSwitchState). */
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("port_details")
    val ports: Array<ManagedSwitchPort> = emptyArray(),
    /** Bridges the switch was found on. */
    @SerializedName("bridges")
    override val bridges: Array<String>? = null,
) : AdapterItem {

    override val id: String get() = guid

    /** The switch's name; "" when it has none. */
    override val name: String get() = switchName ?: ""

    fun setName(name: String) {
        switchName = name
    }

    override val ipAddress: String get() = ip ?: ""

    // A switch has no device status bitmask.
    override var deviceStatus: Int
        get() = 0
        set(value) {}


    override fun getCameraIDs(): Array<String>? = null
    override val isCamera: Boolean get() = false
    override fun isCameraLike(): Boolean = false
    override fun isBridge(): Boolean = false
    override fun isViewport(): Boolean = false
    override fun isManagedSwitch(): Boolean = true
    override fun isMultiViewCamera(): Boolean = false
    override fun isCloudCamera(): Boolean = false
    override fun isAvailable(): Boolean = false
    override val isShared: Int get() = 0
    override fun isUnsupported(): Int = 0
    override fun isServiceStatusAttached(): Boolean = false
    override fun isServiceStatusIgnored(): Boolean = false
    override val createdAt: String get() = ""
    override val connectedStatus: String? get() = null
    override val parentCameraId: String? get() = null
    override val ignoredAnalogInputs: Array<String>? get() = null
    override val analogVideoInput: String get() = ""
    override val deviceSN: String? get() = null

    override fun equals(other: Any?): Boolean =
        other is ManagedSwitch && guid == other.guid && switchName == other.switchName && ip == other.ip &&
            state == other.state && ports.contentEquals(other.ports) && bridges.contentEquals(other.bridges)

    override fun hashCode(): Int = guid.hashCode()
}

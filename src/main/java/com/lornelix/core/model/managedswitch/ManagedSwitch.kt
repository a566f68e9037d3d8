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

    override fun isManagedSwitch(): Boolean = true

    override fun equals(other: Any?): Boolean =
        other is ManagedSwitch && guid == other.guid && switchName == other.switchName && ip == other.ip &&
            state == other.state && ports.contentEquals(other.ports) && bridges.contentEquals(other.bridges)

    override fun hashCode(): Int = guid.hashCode()
}

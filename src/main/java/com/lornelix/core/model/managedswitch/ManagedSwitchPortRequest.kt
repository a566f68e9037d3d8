package com.lornelix.core.model.managedswitch

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /g/managed_switch/control: turns ports on or off, or cycles their power.
 */
data class ManagedSwitchPortRequest(
    @SerializedName("switch_guid")
    val guid: String,
    /** Port indexes ("port_N") the command applies to. */
    @SerializedName("ports")
    val ports: Array<String>,
    @SerializedName("command")
    val command: CommandType,
) {
    enum class CommandType {
        @SerializedName("enable")
        ENABLE,

        @SerializedName("disable")
        DISABLE,

        @SerializedName("reboot")
        REBOOT
    }

    override fun equals(other: Any?): Boolean =
        other is ManagedSwitchPortRequest && guid == other.guid && ports.contentEquals(other.ports) && command == other.command

    override fun hashCode(): Int = (guid.hashCode() * 31 + ports.contentHashCode()) * 31 + command.hashCode()
}

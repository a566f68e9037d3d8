package com.lornelix.core.component.bridge_configurator.model

import com.google.gson.annotations.SerializedName

/**
 * The bridge's configuration (get_personality). Sent back whole, with cmd set to
 * "set_personality", to change it.
 */
data class Personality(
    @SerializedName("cmd")
    var cmd: String? = null,
    @SerializedName("serial_number")
    val serialNumber: String? = null,
    @SerializedName("hardware_rev")
    val hardwareRev: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("network")
    var network: Network? = null,
) {
    companion object {
        /** A configuration without data, for working without a bridge. */
        fun fake(): Personality = Personality()
    }
}

/**
 * The bridge's network interfaces; a null interface is left out of the JSON.
 */
data class Network(
    /** The WAN port (uplink). */
    @SerializedName("eth0")
    var eth0: NetworkInterface? = null,
    /** The camera LAN port. */
    @SerializedName("eth1")
    var eth1: NetworkInterface? = null,
    /** The Wi-Fi interface. */
    @SerializedName("wlan0")
    var wlan0: NetworkInterface? = null,
    /** The LTE interface. */
    @SerializedName("wwan0")
    var wwan0: Wwan0? = null,
)

/**
 * LTE settings. The numbers are kept as the text the user typed and are checked before saving.
 */
data class Wwan0(
    @SerializedName("apn")
    var apn: String? = null,
    /** Monthly data cap, in GB. */
    @SerializedName("bwcap")
    var bwcap: String? = null,
    /** Day of the month the cap restarts (1..28). */
    @SerializedName("bwstart")
    var bwstart: String? = null,
    /** Speed once the cap is reached, in kbps. */
    @SerializedName("bwthrottle")
    var bwthrottle: String? = null,
)

/**
 * An Ethernet or Wi-Fi interface: on or off, addressed by DHCP or statically.
 */
data class NetworkInterface(
    @SerializedName("enabled")
    var enabled: Boolean? = null,
    @SerializedName("dhcp")
    var dhcp: Boolean? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("netmask")
    var netmask: String? = null,
    @SerializedName("gateway")
    var gateway: String? = null,
    /** Primary and secondary DNS servers. */
    @SerializedName("dns")
    var dns: List<String>? = null,
)

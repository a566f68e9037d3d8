/*
 * Edits the bridge's WAN port. The user picks DHCP or Static, and Static reveals the address,
 * netmask, gateway and two DNS fields. showPersonality fills the fields from eth0 and picks the
 * mode through selectDhcp, which also keeps dhcp in step. applyChanges validates the static fields
 * and writes them into eth0 of the Personality that the base class then sends with
 * set_personality.
 */
package com.lornelix.core.component.bridge_configurator.view

import android.view.View
import com.lornelix.core.component.bridge_configurator.model.NetworkInterface
import com.lornelix.core.component.bridge_configurator.model.Network
import com.lornelix.core.component.bridge_configurator.model.Personality
import com.lornelix.core.component.row.EenSingleSelectionRow
import com.lornelix.core.component.text_field.EenTextField
import com.lornelix.mobotix.android.R

/**
 * The bridge's WAN port (eth0): DHCP, or a static address with netmask, gateway and DNS servers.
 */
class WanBridgeConfiguratorFragment : NetworkBridgeConfiguratorFragment(R.layout.fragment_wan_bridge_configurator) {

    /**
     * The mode last picked. It is DHCP until the loaded configuration says otherwise.
     */
    private var dhcp = true

    override fun configureView(view: View) {
        view.findViewById<EenSingleSelectionRow>(R.id.dhcpRowBridge).binding.header.text = getString(R.string.DHCP)
        view.findViewById<EenSingleSelectionRow>(R.id.staticRowBridge).binding.header.text = getString(R.string.Static)
        view.findViewById<EenSingleSelectionRow>(R.id.dhcpRowBridge).setOnClickListener { selectDhcp(true) }
        view.findViewById<EenSingleSelectionRow>(R.id.staticRowBridge).setOnClickListener { selectDhcp(false) }
        field(R.id.address).binding.header.text = getString(R.string.IPAddress)
        field(R.id.netmask).binding.header.text = getString(R.string.Netmask)
        field(R.id.gateway).binding.header.text = getString(R.string.DefaultGateway)
        field(R.id.primary_dns).binding.header.text = getString(R.string.PrimaryDNS)
        field(R.id.secondary_dns).binding.header.text = getString(R.string.SecondaryDNS)
    }

    private fun field(id: Int): EenTextField = requireView().findViewById(id)

    private fun selectDhcp(useDhcp: Boolean) {
        dhcp = useDhcp
        requireView().findViewById<EenSingleSelectionRow>(R.id.dhcpRowBridge).binding.selectedIcon.visibility =
            if (useDhcp) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<EenSingleSelectionRow>(R.id.staticRowBridge).binding.selectedIcon.visibility =
            if (useDhcp) View.INVISIBLE else View.VISIBLE
        // In DHCP mode the static block is GONE, but its fields keep their text.
        requireView().findViewById<View>(R.id.staticLinearLayout).visibility = if (useDhcp) View.GONE else View.VISIBLE
    }

    override fun showPersonality(personality: Personality) {
        val eth0 = personality.network?.eth0
        field(R.id.address).binding.value.setText(eth0?.address ?: "")
        field(R.id.netmask).binding.value.setText(eth0?.netmask ?: "")
        field(R.id.gateway).binding.value.setText(eth0?.gateway ?: "")
        // DNS entries past the second are not shown. A list with one entry leaves the secondary
        // field empty.
        field(R.id.primary_dns).binding.value.setText(eth0?.dns?.getOrNull(0) ?: "")
        field(R.id.secondary_dns).binding.value.setText(eth0?.dns?.getOrNull(1) ?: "")
        // A missing eth0, or a missing dhcp flag, is shown as DHCP.
        selectDhcp(eth0?.dhcp ?: true)
    }

    override fun applyChanges(personality: Personality): String? {
        val network = personality.network ?: Network().also { personality.network = it }
        val eth0 = network.eth0 ?: NetworkInterface().also { network.eth0 = it }
        // DHCP only sets the flag. The static values already in eth0 are sent back unchanged and
        // are not checked.
        if (dhcp) {
            eth0.dhcp = true
            return null
        }
        val address = field(R.id.address).binding.value.text.toString().trim()
        val netmask = field(R.id.netmask).binding.value.text.toString().trim()
        val gateway = field(R.id.gateway).binding.value.text.toString().trim()
        val primaryDns = field(R.id.primary_dns).binding.value.text.toString().trim()
        val secondaryDns = field(R.id.secondary_dns).binding.value.text.toString().trim()
        // The gateway is required here: an empty string fails the IP check. The CamLan and Wi-Fi
        // screens pass null instead.
        validateAddress(address, netmask, gateway)?.let { return it }
        if (!isIp(primaryDns)) return getString(R.string.PleaseenteravalidprimaryDNSaddress)
        // The secondary DNS server is optional.
        if (secondaryDns.isNotEmpty() && !isIp(secondaryDns)) return getString(R.string.PleaseenteravalidsecondaryDNSaddress)
        // Every check has passed, so eth0 is written only now. An invalid field leaves eth0
        // untouched.
        eth0.dhcp = false
        eth0.address = address
        eth0.netmask = netmask
        eth0.gateway = gateway
        eth0.dns = listOf(primaryDns, secondaryDns).filter { it.isNotEmpty() }
        return null
    }
}

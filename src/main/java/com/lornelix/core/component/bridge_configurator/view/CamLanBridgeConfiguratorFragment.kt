/*
 * Edits the bridge's camera LAN port on top of NetworkBridgeConfiguratorFragment. configureView
 * labels the rows and wires the On/Off choice, showPersonality copies the loaded eth1 into the
 * fields, and applyChanges writes them back into the same Personality before the base class sends
 * it. The on/off choice lives in enabled, which both the rows and showPersonality set through
 * selectEnabled.
 */
package com.lornelix.core.component.bridge_configurator.view

import android.view.View
import com.lornelix.core.component.bridge_configurator.model.Network
import com.lornelix.core.component.bridge_configurator.model.NetworkInterface
import com.lornelix.core.component.bridge_configurator.model.Personality
import com.lornelix.core.component.row.EenSingleSelectionRow
import com.lornelix.core.component.text_field.EenTextField
import com.lornelix.mobotix.android.R

/**
 * The bridge's camera LAN port (eth1): on with a static address and netmask, or off.
 */
class CamLanBridgeConfiguratorFragment : NetworkBridgeConfiguratorFragment(R.layout.fragment_camlan_bridge_configurator) {

    /**
     * Mirrors the On/Off row last chosen. applyChanges reads this flag, not the views.
     */
    private var enabled = false

    override fun configureView(view: View) {
        view.findViewById<EenSingleSelectionRow>(R.id.onRowBridge).binding.header.text = getString(R.string.On)
        view.findViewById<EenSingleSelectionRow>(R.id.offRowBridge).binding.header.text = getString(R.string.Off)
        view.findViewById<EenSingleSelectionRow>(R.id.onRowBridge).setOnClickListener { selectEnabled(true) }
        view.findViewById<EenSingleSelectionRow>(R.id.offRowBridge).setOnClickListener { selectEnabled(false) }
        field(R.id.address).binding.header.text = getString(R.string.IPAddress)
        field(R.id.netmask).binding.header.text = getString(R.string.Netmask)
    }

    private fun field(id: Int): EenTextField = requireView().findViewById(id)

    /**
     * Keeps enabled, the two check marks and the address block in step. Off hides the block with
     * GONE, so it takes no space.
     */
    private fun selectEnabled(on: Boolean) {
        enabled = on
        requireView().findViewById<EenSingleSelectionRow>(R.id.onRowBridge).binding.selectedIcon.visibility =
            if (on) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<EenSingleSelectionRow>(R.id.offRowBridge).binding.selectedIcon.visibility =
            if (on) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<View>(R.id.infoLinearLayout).visibility = if (on) View.VISIBLE else View.GONE
    }

    override fun showPersonality(personality: Personality) {
        val eth1 = personality.network?.eth1
        field(R.id.address).binding.value.setText(eth1?.address ?: "")
        field(R.id.netmask).binding.value.setText(eth1?.netmask ?: "")
        // A missing eth1, or a missing enabled flag, is shown as off.
        selectEnabled(eth1?.enabled ?: false)
    }

    override fun applyChanges(personality: Personality): String? {
        // Creates network and eth1 when the bridge sent none, so the save carries them.
        val network = personality.network ?: Network().also { personality.network = it }
        val eth1 = network.eth1 ?: NetworkInterface().also { network.eth1 = it }
        eth1.enabled = enabled
        // Turning the port off stores only enabled=false. The old address and netmask stay in eth1
        // and are not checked.
        if (!enabled) return null
        val address = field(R.id.address).binding.value.text.toString().trim()
        val netmask = field(R.id.netmask).binding.value.text.toString().trim()
        // No gateway is passed, so only the address, the netmask and their combination are
        // checked. On an error nothing is written to eth1.
        validateAddress(address, netmask, null)?.let { return it }
        eth1.address = address
        eth1.netmask = netmask
        return null
    }
}

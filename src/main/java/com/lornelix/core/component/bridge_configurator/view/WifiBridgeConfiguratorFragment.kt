/*
 * Edits the bridge's Wi-Fi interface. Unlike the other screens, the address and netmask are held
 * in the address and netmask properties rather than in text boxes. Each row opens the input
 * dialog, whose result updates the property and then the row through showValues. showPersonality
 * seeds both values from wlan0, and applyChanges validates them and copies them into the
 * Personality the base class sends.
 */
package com.lornelix.core.component.bridge_configurator.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.inputdialog.InputDialog
import com.lornelix.core.component.bridge_configurator.model.Network
import com.lornelix.core.component.bridge_configurator.model.NetworkInterface
import com.lornelix.core.component.bridge_configurator.model.Personality
import com.lornelix.mobotix.android.R

/**
 * The bridge's Wi-Fi interface (wlan0): on with a static address and netmask, or off. The address
 * and netmask are edited in the input dialog.
 */
class WifiBridgeConfiguratorFragment : NetworkBridgeConfiguratorFragment(R.layout.fragment_wifi_bridge_configurator) {

    /**
     * The On/Off choice last made, read by applyChanges.
     */
    private var enabled = false
    private var address = ""
    private var netmask = ""

    override fun configureView(view: View) {
        name(R.id.onRowBridge).text = getString(R.string.On)
        name(R.id.offRowBridge).text = getString(R.string.Off)
        name(R.id.addressRowBridge).text = getString(R.string.IPAddress)
        name(R.id.netmaskRowBridge).text = getString(R.string.Netmask)
        view.findViewById<View>(R.id.onRowBridge).setOnClickListener { selectEnabled(true) }
        view.findViewById<View>(R.id.offRowBridge).setOnClickListener { selectEnabled(false) }
        view.findViewById<View>(R.id.addressRowBridge).setOnClickListener {
            edit(getString(R.string.IPAddress), address) { address = it }
        }
        view.findViewById<View>(R.id.netmaskRowBridge).setOnClickListener {
            edit(getString(R.string.Netmask), netmask) { netmask = it }
        }
    }

    /**
     * Each row is a layout containing a name view and a value view, which name and value look up
     * inside it.
     */
    private fun name(rowId: Int): TextView = requireView().findViewById<View>(rowId).findViewById(R.id.text_item_text_name)

    private fun value(rowId: Int): TextView = requireView().findViewById<View>(rowId).findViewById(R.id.text_item_text_value)

    /**
     * The dialog view is stored on the activity so that its Back handler closes the dialog before
     * leaving the screen. The callback clears it again once a value comes back.
     */
    private fun edit(label: String, current: String, apply: (String) -> Unit) {
        val host = activity as BridgeConfiguratorActivity
        host.inputDialogView = InputDialog.show(activity = host, label = label, value = current) { newValue ->
            host.inputDialogView = null
            apply(newValue.trim())
            showValues()
        }
    }

    private fun showValues() {
        value(R.id.addressRowBridge).text = address
        value(R.id.netmaskRowBridge).text = netmask
    }

    private fun selectEnabled(on: Boolean) {
        enabled = on
        requireView().findViewById<View>(R.id.onRowBridge).findViewById<ImageView>(R.id.iv_item_check).visibility =
            if (on) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<View>(R.id.offRowBridge).findViewById<ImageView>(R.id.iv_item_check).visibility =
            if (on) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<View>(R.id.infoLinearLayout).visibility = if (on) View.VISIBLE else View.GONE
    }

    override fun showPersonality(personality: Personality) {
        val wlan0 = personality.network?.wlan0
        address = wlan0?.address ?: ""
        netmask = wlan0?.netmask ?: ""
        showValues()
        // Runs after showValues, so the rows already hold the loaded values when the info block
        // becomes visible.
        selectEnabled(wlan0?.enabled ?: false)
    }

    override fun applyChanges(personality: Personality): String? {
        val network = personality.network ?: Network().also { personality.network = it }
        val wlan0 = network.wlan0 ?: NetworkInterface().also { network.wlan0 = it }
        wlan0.enabled = enabled
        // Off stores only enabled=false. The address and netmask already in wlan0 stay as they
        // were.
        if (!enabled) return null
        // An address that was never loaded or edited is empty, and fails here with the invalid-IP
        // message.
        validateAddress(address, netmask, null)?.let { return it }
        wlan0.address = address
        wlan0.netmask = netmask
        return null
    }
}

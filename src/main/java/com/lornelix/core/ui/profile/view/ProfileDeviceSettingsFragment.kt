/*
 * Keeps two switches in step with the wifi-only and auto-lock flags held by SessionManager: each
 * switch starts from the stored flag and writes every toggle back to it, while the toolbar's back
 * action leaves the screen.
 */
package com.lornelix.core.ui.profile.view

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.data_manager.SessionManager
import app.ui.binding.FragmentProfileDeviceSettingsBinding
import com.lornelix.core.ui.BindingFragment
import androidx.navigation.fragment.NavHostFragment

class ProfileDeviceSettingsFragment
    : BindingFragment<FragmentProfileDeviceSettingsBinding>(FragmentProfileDeviceSettingsBinding::inflate) {

    // The button argument is ignored; the new checked state is stored as the wifi-only flag.
    private fun onPushEnabledChanged(button: CompoundButton, value: Boolean) {
        SessionManager.setWifiOnlyEnabled(value)
    }

    private fun onEmailEnabledChanged(button: CompoundButton, value: Boolean) {
        SessionManager.setAutoLockEnabled(value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row is loaded before its listener is attached, so setting the stored value does not
        // call the handler that writes it back.
        binding.wifiOnlyRow.isChecked = SessionManager.isWifiOnlyEnabled()
        binding.wifiOnlyRow.setOnCheckedChangeListener(::onPushEnabledChanged)
        binding.autoLockRow.isChecked = SessionManager.isAutoLockEnabled()
        binding.autoLockRow.setOnCheckedChangeListener(::onEmailEnabledChanged)
        binding.toolbar.setListener(object: EenToolbar.Listener {
            override fun onBackClick() {
                // Returns to the previous destination in the navigation graph.
                NavHostFragment.findNavController(this@ProfileDeviceSettingsFragment).navigateUp()
            }
        })
    }
}

/*
 * Drives a one-field password form through a save round trip. Done writes the typed text into the
 * TextItem's value, sets the saving flag, shows an overlay and hands the item to the shared view
 * model. The camera observer then closes the screen on the first non-null camera that arrives
 * while the flag is set.
 */
package com.lornelix.core.ui.camera_settings.view.password

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding.CameraSettingsPasswordBinding
import camera.settings.format.SettingValueConverter
import camera.settings.view.password.CameraSettingsPasswordFragmentArgs
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.model.camera.Camera
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import com.lornelix.mobotix.android.R

/**
 * Changes the password the VMS uses to reach the camera. Done stores the typed password as the
 * setting's new value and hands the item to the activity, which sends it; the screen closes when
 * the camera comes back reloaded.
 */
class CameraSettingsPasswordFragment : BaseCameraSettingsFragment() {
    private val args: CameraSettingsPasswordFragmentArgs by navArgs()
    private var _binding: CameraSettingsPasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var settingItem: CameraSettingsItem.TextItem
    private var saving = false

    private val toolbarListener = object : EenToolbar.Listener {
        override fun onBackClick() {
            activity?.onBackPressed()
        }

        override fun onDoneClick() {
            val password = binding.cameraPassword.text
            // An empty field does nothing. The saving flag stops a second tap from sending again
            // while the first is still pending.
            if (password.isEmpty() || saving) return
            hideKeyboard()
            SettingValueConverter.setStringValue2(settingItem.value, password)
            saving = true
            binding.loadingOverlay.visibility = View.VISIBLE
            viewModel.toggleItem(settingItem)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CameraSettingsPasswordBinding.inflate(inflater, container, false)
        rootView = binding.root
        settingItem = args.settingItem as CameraSettingsItem.TextItem
        binding.toolbar.setListener(toolbarListener)
        binding.toolbar.setHeaderText(settingItem.title)
        binding.loadingOverlay.visibility = View.GONE
        binding.cameraPassword.apply {
            setHeader(getString(R.string.CameraPassword))
            setHint(getString(R.string.CameraPassword))
            binding.textField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Observed with the view's lifecycle, so the callback stops after onDestroyView and never
        // reaches a null binding.
        viewModel.camera.observe(viewLifecycleOwner, ::onCameraChanged)
        return binding.root
    }

    private fun onCameraChanged(camera: Camera?) {
        // The activity reloads the camera after the update went through.
        if (saving && camera != null) {
            // Cleared before going back, so a later emission does not pop the screen a second
            // time.
            saving = false
            binding.loadingOverlay.visibility = View.GONE
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

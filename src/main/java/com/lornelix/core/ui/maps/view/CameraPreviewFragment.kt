/*
 * Shows one camera's name and preview image inside a map info window. newInstance puts the device
 * in the arguments under DEVICE_KEY. onViewCreated hides the preview's own name and more button
 * and draws the camera once, and show can be called again later with fresher device data. The
 * binding exists only between onCreateView and onDestroyView, and show does nothing outside that
 * span.
 */
package com.lornelix.core.ui.maps.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.binding.CameraPreviewBinding
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.layout.DevicePane

/**
 * The map's info window for one camera: its name over its latest preview.
 */
class CameraPreviewFragment : Fragment() {

    private var _binding: CameraPreviewBinding? = null
    /**
     * Throws if read while _binding is null, so reads must stay within the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CameraPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.preview.setShowName(false)
        binding.preview.setShowMoreButton(false)
        // With no device in the arguments, the name and preview are left unset.
        show(arguments?.getParcelable<Device>(DEVICE_KEY) ?: return)
    }

    /** Shows the camera's name and latest preview; a newer state of another camera is ignored. */
    fun show(device: Device) {
        // The match is by id against the argument's device, so an update for another camera, or
        // one arriving after onDestroyView, is dropped.
        if (_binding == null || device.id != arguments?.getParcelable<Device>(DEVICE_KEY)?.id) return
        binding.cameraName.text = device.name
        // Falls back to the HH:mm:ss pattern when there is no session user.
        binding.preview.bind(DevicePane(device), SessionManager.user?.timestampPattern ?: "HH:mm:ss", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the destroyed view hierarchy is not held while the fragment itself lives
        // on.
        _binding = null
    }

    companion object {
        const val DEVICE_KEY = "device"

        fun newInstance(device: Device): CameraPreviewFragment =
            CameraPreviewFragment().apply { arguments = bundleOf(DEVICE_KEY to device) }
    }
}

package com.lornelix.core.ui.dashboard.view.add_camera

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.camera.share.AddCameraViewModel
import app.dashboard.addcamera.AddCameraFragmentArgs
import app.ui.binding.FragmentAddCameraBinding
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.model.bridge.Bridge
import com.lornelix.core.model.device.Device
import com.lornelix.core.ui.BindingFragment
import com.lornelix.mobotix.android.R
import app.dashboard.addcamera.AddCameraFragmentDirections

/**
 * Adds a camera to the account (actionAddCameraFragment of the dashboard). Without a guid in the
 * arguments the camera is an RTSP camera reached through the chosen bridge (address, port, user,
 * password and stream URLs). With a guid it is an available camera the bridge found; only name,
 * credentials and port are asked. Save sends it with AddCameraViewModel; on success the screen
 * goes back to the dashboard.
 */
class AddCameraFragment : BindingFragment<FragmentAddCameraBinding>(FragmentAddCameraBinding::inflate), EenToolbar.Listener {

    private val viewModel: AddCameraViewModel by viewModels()
    private lateinit var args: AddCameraFragmentArgs
    private var tags = emptyArray<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = AddCameraFragmentArgs.fromBundle(requireArguments())
        viewModel.guid = args.guid
        binding.toolbar.setListener(this)
        binding.toolbar.setHeaderText(getString(R.string.AddCamera))
        binding.toolbar.setTextButtonText(getString(R.string.Add))

        // An available camera is already known to the bridge: no RTSP address is asked.
        val available = args.guid != null
        binding.rtspSection.visibility = if (available) View.GONE else View.VISIBLE
        binding.availableSection.visibility = if (available) View.VISIBLE else View.GONE

        binding.cameraName.setHeader(getString(R.string.Name))
        binding.cameraIpAddress.setHeader(getString(R.string.IPAddress))
        binding.cameraPort.setHeader(getString(R.string.Port))
        binding.cameraUsername.setHeader(getString(R.string.Username))
        binding.cameraPassword.setHeader(getString(R.string.Password))
        binding.videoResourceUrl.setHeader(getString(R.string.VideoResourceUrl))
        binding.previewResourceUrl.setHeader(getString(R.string.PreviewResourceUrl))

        binding.rowBridge.setHeader(R.string.Bridge)
        // The first real bridge is chosen until the user picks another one; the directly connected
        // cameras' entry is no bridge a camera can be added through.
        args.bridges.firstOrNull { it.id != Device.CLOUD_CAMERAS_BRIDGE_ID }?.let { selectBridge(it) }
        binding.rowBridge.setOnClickListener { chooseBridge() }

        // The tags dialog hands its tags back through this screen's saved state.
        binding.rowTags.setHeader(R.string.Tags)
        binding.rowTags.setOnClickListener {
            findNavController().navigate(AddCameraFragmentDirections.ActionAddCameraTagsDialogFragment(tags))
        }
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Array<String>>(AddCameraTagsDialogFragment.tagsKey)?.observe(viewLifecycleOwner) {
                tags = it
                binding.rowTags.setValue(it.joinToString(", "))
            }

        observeRequest(viewModel.getResult, binding.progressBar)
    }

    private fun selectBridge(device: Device) {
        viewModel.selectedBridgeId = device.id
        viewModel.bridge.value = Bridge(id = device.id, name = device.name, serialNumber = device.deviceSN)
        binding.rowBridge.setValue(device.name)
    }

    private fun chooseBridge() {
        val bridges = args.bridges.filter { it.id != Device.CLOUD_CAMERAS_BRIDGE_ID }
        if (bridges.isEmpty()) return
        val selected = bridges.indexOfFirst { it.id == viewModel.selectedBridgeId }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.Bridge)
            .setSingleChoiceItems(bridges.map { it.name }.toTypedArray(), selected) { dialog, which ->
                selectBridge(bridges[which])
                dialog.dismiss()
            }
            .show()
    }

    /** The problem with the input, or null when it can be sent. */
    private fun inputError(name: String, port: Int?): String? = when {
        name.isEmpty() -> getString(R.string.NameIsRequired)
        // The same name as a camera of the account would make the two indistinguishable.
        args.cameras.any { it.equals(name, ignoreCase = true) } -> getString(R.string.CameraNameAlreadyExists)
        viewModel.selectedBridgeId == null -> getString(R.string.BridgeIsNeeded)
        port == null -> getString(R.string.InvalidPort)
        args.guid == null && binding.cameraIpAddress.getValue().isBlank() -> getString(R.string.InvalidIPAddress)
        else -> null
    }

    override fun onBackClick() {
        findNavController().navigateUp()
    }

    override fun onTextButtonClick() {
        val name = binding.cameraName.getValue().trim()
        val portText = binding.cameraPort.getValue().trim()
        val port = portText.toIntOrNull()
        inputError(name, port)?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.cameraName = name
        val bridgeId = viewModel.selectedBridgeId!!
        val username = binding.cameraUsername.getValue()
        val password = binding.cameraPassword.getValue()
        val guid = args.guid
        viewModel.tags.value = tags
        if (guid == null) {
            viewModel.addRtspCamera(
                name, bridgeId, username, password,
                binding.cameraIpAddress.getValue().trim(), portText,
                binding.videoResourceUrl.getValue().trim(), binding.previewResourceUrl.getValue().trim()
            )
        } else {
            viewModel.port.value = port
            // A CMVR bridge records the camera on a channel: its port field holds that channel.
            viewModel.cmvrChannel.value = port
            viewModel.videoUrl.value = binding.videoResourceUrl.getValue().trim().ifEmpty { null }
            viewModel.cameraGuids.value = listOf(guid)
            viewModel.addAvailableCameras(name, bridgeId, username, password, null)
        }
    }
}

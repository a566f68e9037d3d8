/*
 * Loads one bridge through a BridgeViewModel shared across the bridge settings nav graph and fills
 * the screen from it. showBridge stores the loaded bridge; each row that opens another screen, and
 * Save, does nothing until it is set. Notes and timezone return from child screens as fragment
 * results and go straight to the view model, while name and location are sent only from Save.
 * Camera on/off and delete ask for confirmation first, and their successes set the activity result
 * to OK.
 */
package com.lornelix.core.ui.settings.bridge.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.bridge.args.BridgeFragmentArgs
import app.bridge.args.BridgeSettingsDirections
import app.bridge.viewmodel.BridgeViewModel
import app.util2.TimeZones
import app.ui.binding.BridgeSettingsHomeBinding
import app.util2.CustomState
import app.util2.EmptyState
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.model.bridge.Bridge
import com.lornelix.core.model.bridge.request.BridgeRequest
import com.lornelix.core.model.bridge.request.BridgeSettingsRequest
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.settings.NotesFragment
import com.lornelix.core.ui.settings.OptionsArgs
import com.lornelix.core.ui.settings.OptionsFragment
import com.lornelix.core.ui.settings.bridge.view.metrics.BridgeMetricType
import com.lornelix.core.ui.settings.information.InformationArgs
import com.lornelix.core.util.DeviceStatusBitmaskUtil
import com.lornelix.mobotix.android.R

/**
 * The bridge settings screen: name, notes, location and the rows that open the bridge's other
 * settings; buttons to turn all its cameras on or off and to delete it. The bridge id, name and
 * camera ids come from the intent that opened BridgeSettingsActivity.
 */
class BridgeSettingsHomeFragment : BindingFragment<BridgeSettingsHomeBinding>(BridgeSettingsHomeInflater),
    EenToolbar.Listener {

    /**
     * Scoped to bridge_settings_nav_graph_new, so fragments in that graph asking for it get the
     * same instance, and it outlives visits to the child screens.
     */
    private val viewModel: BridgeViewModel by navGraphViewModels(R.id.bridge_settings_nav_graph_new)

    /**
     * Read from the activity's intent extras, not this fragment's arguments; an empty Bundle is
     * used when the intent carries no extras.
     */
    private val args: BridgeFragmentArgs by lazy {
        BridgeFragmentArgs.fromBundle(requireActivity().intent.extras ?: Bundle())
    }

    /** The bridge as last loaded; null until the first load has finished. */
    private var bridge: Bridge? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)
        binding.toolbar.setHeaderText(args.bridgeName)
        // Save starts disabled and is enabled by edits of the name or location fields.
        binding.toolbar.setTextBtnEnabled(false)
        showHeaders()

        // The notes screen answers here; the request sets only notes, and a missing key gives null
        // notes.
        setFragmentResultListener(NotesFragment.REQUEST_KEY) { _, result ->
            val notes = result.getString(NotesFragment.DATA_KEY)
            viewModel.setBridgeSettings(args.bridgeId, BridgeSettingsRequest(notes = notes))
        }
        // Only the timezone row opens OptionsFragment from this screen, so its result is taken as
        // the new timezone; a null pick is passed on unchanged.
        setFragmentResultListener(OptionsFragment.REQUEST_KEY) { _, result ->
            val timezone = result.getString(OptionsFragment.DATA_KEY)
            viewModel.updateBridge(BridgeRequest(args.bridgeId, timezone = timezone), false)
        }

        // Each row that opens another screen checks bridge, so taps before the first load are
        // ignored.
        binding.transmitBandwidth.setOnClickListener {
            bridge?.let { findNavController().navigate(BridgeSettingsDirections.actionBridgeTransmitBandwidth(it)) }
        }
        binding.layoutsOnDisplay.setOnClickListener {
            bridge?.let { findNavController().navigate(BridgeSettingsDirections.actionBridgeLayoutsOnDisplay(it, args.camerasIds)) }
        }
        binding.bandwidth.setOnClickListener {
            bridge?.let { findNavController().navigate(BridgeSettingsDirections.actionBridgeMetrics(getString(R.string.Bandwidth), BridgeMetricType.BANDWIDTH, it)) }
        }
        binding.storage.setOnClickListener {
            bridge?.let { findNavController().navigate(BridgeSettingsDirections.actionBridgeMetrics(getString(R.string.Storage), BridgeMetricType.STORAGE, it)) }
        }
        binding.notes.setOnClickListener {
            bridge?.let { findNavController().navigate(BridgeSettingsDirections.actionBridgeNotesFragment(it.settings?.notes)) }
        }
        binding.timezone.setOnClickListener {
            // Offers every entry of TimeZones, with the bridge's current timezone preselected.
            bridge?.let { findNavController().navigate(BridgeSettingsDirections.actionOptionsFragment(OptionsArgs(getString(R.string.Timezone), TimeZones.INSTANCE.timeZones.toList(), it.timezone))) }
        }
        binding.information.setOnClickListener {
            bridge?.let { findNavController().navigate(BridgeSettingsDirections.actionBridgeInformation(informationOf(it))) }
        }
        binding.turnOnAllCameras.setOnClickListener {
            // The view model call runs only after the user taps Yes in confirm.
            confirm(R.string.TurnOnAllCamerasConfirmation, YesNoConfirmationCallback { viewModel.turnOnAllCameras(args.bridgeId) })
        }
        binding.turnOffAllCameras.setOnClickListener {
            confirm(R.string.TurnOffAllCamerasConfirmation, YesNoConfirmationCallback { viewModel.turnOffAllCameras(args.bridgeId) })
        }
        binding.deleteBridge.setOnClickListener {
            confirm(R.string.DeleteBridgeConfirmation, YesNoConfirmationCallback { viewModel.deleteBridge(args.bridgeId) })
        }
        // Any edit of the name or the location enables Save.
        listOf(binding.name, binding.locationName, binding.latitude, binding.longitude).forEach { field ->
            field.binding.value.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    // Enables Save on any edit, but only once a bridge has loaded; before that
                    // Save stays disabled.
                    binding.toolbar.setTextBtnEnabled(bridge != null)
                }
            })
        }

        observeViewModel()
        // The view model lives as long as the nav graph, so coming back here keeps the loaded bridge.
        if (viewModel.getBridge().value == null) {
            viewModel.loadBridge(args.bridgeId)
        }
    }

    private fun observeViewModel() {
        // A Success whose data is not a Bridge is ignored; errors carry a Throwable, or null for
        // the generic message.
        viewModel.getBridge().observe(viewLifecycleOwner) { state ->
            when (state) {
                is CustomState.Loading -> binding.progressBar.show()
                is CustomState.Success<*> -> {
                    binding.progressBar.hide()
                    (state.data as? Bridge)?.let { showBridge(it) }
                }
                is CustomState.Error<*> -> {
                    binding.progressBar.hide()
                    showError(state.error as? Throwable)
                }
            }
        }
        viewModel.getCameraState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is CustomState.Loading -> binding.progressBar.show()
                is CustomState.Success<*> -> {
                    binding.progressBar.hide()
                    // The dashboard reads its devices again when these settings close.
                    requireActivity().setResult(Activity.RESULT_OK)
                    // A message id for the camera on/off calls; null after a finished update.
                    (state.data as? Int)?.let { Toast.makeText(context, getString(it), Toast.LENGTH_SHORT).show() }
                }
                is CustomState.Error<*> -> {
                    binding.progressBar.hide()
                    showError(state.error as? Throwable)
                }
            }
        }
        viewModel.getBridgeDeleted().observe(viewLifecycleOwner) { state ->
            when (state) {
                is EmptyState.Loading -> binding.progressBar.show()
                is EmptyState.Success -> {
                    binding.progressBar.hide()
                    // The bridge is gone, so its settings close.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                is EmptyState.Error<*> -> {
                    binding.progressBar.hide()
                    showError(state.error as? Throwable)
                }
            }
        }
    }

    /**
     * Besides filling the fields, this sets bridge, which unlocks the rows and Save. The header
     * falls back to the name from the intent when the loaded name is null.
     */
    private fun showBridge(loaded: Bridge) {
        bridge = loaded
        binding.toolbar.setHeaderText(loaded.name ?: args.bridgeName)
        binding.name.binding.value.setText(loaded.name ?: "")
        // Status text needs bridgeInformation; without it the row gets a null value.
        binding.status.setValue(loaded.bridgeInformation?.let { getString(DeviceStatusBitmaskUtil.getCameraStatus(it.cameraStatus).description) })
        binding.timezone.setValue(loaded.timezone)
        binding.notes.setValue(loaded.settings?.notes)
        binding.locationName.binding.value.setText(loaded.settings?.title ?: "")
        // Coordinates are shown with Double.toString, so 52.5 appears as "52.5", and a missing
        // value leaves the field empty.
        binding.latitude.binding.value.setText(loaded.settings?.latitude?.toString() ?: "")
        binding.longitude.binding.value.setText(loaded.settings?.longitude?.toString() ?: "")
        // Must come after the setText calls above, because those fire the text watchers that
        // enable Save.
        binding.toolbar.setTextBtnEnabled(false)
    }

    /**
     * setHeader is called with strings for some rows and with resource ids for others.
     */
    private fun showHeaders() = with(binding) {
        toolbar.setTextButtonText(getString(R.string.Save))
        name.setHeader(getString(R.string.Name)); status.setHeader(R.string.Status); timezone.setHeader(R.string.Timezone)
        notes.setHeader(R.string.Notes); locationName.setHeader(getString(R.string.LocationName))
        latitude.setHeader(getString(R.string.Latitude)); longitude.setHeader(getString(R.string.Longitude))
        transmitBandwidth.setHeader(R.string.TransmitBandwidth); layoutsOnDisplay.setHeader(R.string.LayoutsOnDisplay)
        bandwidth.setHeader(R.string.Bandwidth); storage.setHeader(R.string.Storage); information.setHeader(R.string.Information)
        turnOnAllCameras.setHeader(getString(R.string.TurnOnAllCams)); turnOffAllCameras.setHeader(getString(R.string.TurnOffAllCams))
        deleteBridge.setHeader(getString(R.string.DeleteBridge))
    }

    /**
     * The information screen gets three labelled values: name, id and timezone.
     */
    private fun informationOf(bridge: Bridge): InformationArgs = InformationArgs(
        listOf(
            InformationArgs.Item(getString(R.string.Name), bridge.name),
            InformationArgs.Item(getString(R.string.ID), bridge.id),
            InformationArgs.Item(getString(R.string.Timezone), bridge.timezone),
        )
    )

    /**
     * Yes sits on the negative button and runs onYes; No is on the positive button with no action
     * attached.
     */
    private fun confirm(message: Int, onYes: YesNoConfirmationCallback) {
        EenAlertDialog.Builder(requireContext())
            .body(message)
            .negativeButton(R.string.Yes) { -> onYes() }
            .positiveButton(R.string.No)
            .show()
    }

    /**
     * Falls back to the generic internal error text when there is no Throwable or it has no
     * message.
     */
    private fun showError(error: Throwable?) {
        Toast.makeText(context, error?.message ?: getString(R.string.InternalError), Toast.LENGTH_SHORT).show()
    }

    /**
     * Back closes the whole settings activity, not just this screen.
     */
    override fun onBackClick() {
        requireActivity().finish()
    }

    /** Saves the name and, when both coordinates are numbers, the location. */
    override fun onTextButtonClick() {
        // Does nothing until a bridge has loaded.
        val current = bridge ?: return
        val name = binding.name.binding.value.text.toString().trim()
        // The name is sent only when it is non-empty and has changed, so clearing the field sends
        // nothing.
        if (name.isNotEmpty() && name != current.name) {
            viewModel.updateBridge(BridgeRequest(current.id, name = name), false)
        }
        val latitude = binding.latitude.binding.value.text.toString().toDoubleOrNull()
        val longitude = binding.longitude.binding.value.text.toString().toDoubleOrNull()
        if (latitude != null && longitude != null) {
            // A blank location name is sent as null.
            val title = binding.locationName.binding.value.text.toString().trim().ifEmpty { null }
            viewModel.setBridgeLocation(current.id, latitude, longitude, title)
        }
        // Save is disabled as soon as the requests are made, without waiting for their results.
        binding.toolbar.setTextBtnEnabled(false)
    }
}

/*
 * Lets the user pick how a bridge limits its transmit bandwidth: a percentage of available uplink,
 * a fixed amount, or minimum bandwidth mode. On view creation the current mode is worked out from
 * the bridge in the navigation args, that option is preselected, and the slider is scaled and
 * filled for it. Option clicks and slider moves update selectedBandwidthSettingType and the value
 * label, and enable the Save button. Saving builds an add change and a delete change from the
 * chosen mode and slider position, turns both into JSON, hands them to the graph-scoped view model
 * and navigates up.
 */
package com.lornelix.core.ui.settings.bridge.view

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.select.EenSingleSelectionRecyclerView
import app.ui.binding.FragmentBridgeTransmitBandwidthBinding
import com.lornelix.core.model.bridge.Bridge
import com.lornelix.core.model.bridge.request.BridgeRequest
import com.lornelix.core.model.bridge.request.BridgeSettingsChange
import com.lornelix.core.model.bridge.request.BridgeSettingsRequest
import com.lornelix.core.ui.BindingFragment
import app.bridge.args.BridgeTransmitBandwidthArgs
import app.bridge.viewmodel.BridgeViewModel
import com.lornelix.mobotix.android.R
import com.google.gson.Gson
import java.math.RoundingMode
import java.text.DecimalFormat

class BridgeTransmitBandwidthFragment : BindingFragment<FragmentBridgeTransmitBandwidthBinding>(FragmentBridgeTransmitBandwidthBinding::inflate),
    EenToolbar.Listener {
    private val args: BridgeTransmitBandwidthArgs by navArgs()
    /**
     * Scoped to bridge_settings_nav_graph_new, so the update started on save can outlive this
     * fragment after it is popped.
     */
    private val viewModel: BridgeViewModel by navGraphViewModels(R.id.bridge_settings_nav_graph_new)

    private val gson = Gson()

    /**
     * Null until createOptionList runs; after that it decides the slider label format and which
     * fields both settings changes fill.
     */
    var selectedBandwidthSettingType: BridgeBandwidthSettingType? = null
    var bandwidthOptions: List<EenSingleSelectionRecyclerView.Entry> = listOf()

    /**
     * The slider unit depends on the mode: whole percent for PERCENTAGE_OF_AVAILABLE, tenths of a
     * megabyte for FIXED; minimum mode has no value to edit, so the slider is hidden.
     */
    private fun configureSliderFor(type: BridgeBandwidthSettingType) {
        when (type) {
            BridgeBandwidthSettingType.PERCENTAGE_OF_AVAILABLE -> {
                binding.slider.visibility = View.VISIBLE
                binding.sliderValue.visibility = View.VISIBLE
                binding.slider.max = 100
                // A stored ratio of 0.35 gives progress 35; a missing ratio gives 0.
                val percent =
                    ((args.bridge.bridgeParameters?.bridgeActiveSettings?.uplinkShapingRatio?.current?.toFloat() ?: 0f) * 100).toInt()
                binding.sliderValue.text = "$percent %"
                binding.slider.progress = percent
            }

            BridgeBandwidthSettingType.FIXED -> {
                binding.slider.visibility = View.VISIBLE
                binding.sliderValue.visibility = View.VISIBLE
                binding.slider.max = 2000

                val fixed =
                    args.bridge.bridgeParameters?.bridgeActiveSettings?.defaultTransmitBandwidth?.current?.toFloat()
                        ?: 0f

                /* convert bytes to MB, rounded up to 1 decimal */
                val formattedFixed = DecimalFormat("#.#").apply {
                    roundingMode = RoundingMode.UP
                }.format(fixed * BYTES_TO_MB)

                // Some locales format the decimal separator as a comma, which toFloatOrNull would
                // reject.
                val fixedFloat = formattedFixed.replace(",", ".").toFloatOrNull() ?: 0f
                binding.sliderValue.text = "$fixedFloat MB"
                binding.slider.progress = ((fixedFloat * PROGRESS_DIVISOR).toInt())
            }

            BridgeBandwidthSettingType.MINIMUM_BW_MODE -> {
                binding.slider.visibility = View.GONE
                binding.sliderValue.visibility = View.GONE
            }
        }
    }

    private fun createBridgeSettingsChangeForAdd(): BridgeSettingsChange {
        val addMinBandwidthMode: Int =
            if (selectedBandwidthSettingType == BridgeBandwidthSettingType.MINIMUM_BW_MODE) 1 else 0

        val addDefaultTransmitBandwidth: Int? =
            if (selectedBandwidthSettingType == BridgeBandwidthSettingType.FIXED)
                // Progress 13 gives 13 * 1,000,000 / 10 = 1,300,000 bytes; at the maximum of 2000
                // the product is 2,000,000,000, which still fits in an Int.
                binding.slider.progress * BYTES_PER_MB / PROGRESS_DIVISOR else null

        val addUplinkLimit: Double? =
            if (selectedBandwidthSettingType == BridgeBandwidthSettingType.PERCENTAGE_OF_AVAILABLE)
                // Progress 35 is sent as a ratio of 0.35.
                binding.slider.progress.toDouble() / 100 else null

        val bridgeSettingsRequest = BridgeSettingsRequest(
            defaultTransmitBandwidth = addDefaultTransmitBandwidth,
            uplinkShapingRatio = addUplinkLimit,
            triggerMinBandwidthMode = addMinBandwidthMode
        )
        return BridgeSettingsChange(bridgeSettingsRequest)
    }

    private fun createBridgeSettingsChangeForDelete(): BridgeSettingsChange {
        // 1 marks a setting for deletion, 0 keeps it
        val delDefaultTransmitBandwidth: Int =
            if (selectedBandwidthSettingType == BridgeBandwidthSettingType.PERCENTAGE_OF_AVAILABLE) 1 else 0

        // In FIXED and MINIMUM_BW_MODE the uplink ratio is deleted and the fixed bandwidth kept;
        // in percentage mode it is the other way round.
        val delUplinkLimit: Int =
            if (selectedBandwidthSettingType == BridgeBandwidthSettingType.PERCENTAGE_OF_AVAILABLE) 0 else 1

        val bridgeSettingsRequest = BridgeSettingsRequest(
            defaultTransmitBandwidth = delDefaultTransmitBandwidth,
            uplinkShapingRatio = delUplinkLimit
        )
        return BridgeSettingsChange(bridgeSettingsRequest)
    }

    private fun createOptionList() {
        val selected = selectedBandwidthType(args.bridge)
        selectedBandwidthSettingType = selected

        bandwidthOptions = listOf(
            EenSingleSelectionRecyclerView.Entry(getString(R.string.PercentageOfAvailable), BridgeBandwidthSettingType.PERCENTAGE_OF_AVAILABLE),
            EenSingleSelectionRecyclerView.Entry(getString(R.string.Fixed), BridgeBandwidthSettingType.FIXED),
            EenSingleSelectionRecyclerView.Entry(getString(R.string.MinimumBWMode), BridgeBandwidthSettingType.MINIMUM_BW_MODE),
        )

        // Entry ids are the enum values, so the preselection lookup and the cast in the click
        // callback both depend on that.
        binding.options.init(
            bandwidthOptions,
            bandwidthOptions.find { it.id == selected },
        ) { option ->
            binding.toolbar.setTextBtnEnabled(true)

            val selectedSetting = option.id as BridgeBandwidthSettingType
            selectedBandwidthSettingType = selectedSetting

            configureSliderFor(selectedSetting)
        }

        // Fills the slider for the initial mode; the seek bar listener is attached only after
        // this, so this setup does not enable Save.
        configureSliderFor(selected)
    }

    override fun onBackClick() {
        findNavController().navigateUp()
    }

    override fun onTextButtonClick() {

        val refreshBridgeRequest = BridgeRequest(
            id = args.bridge.id,
            bridgeSettings = gson.toJson(createBridgeSettingsChangeForAdd()),
            deleteBridgeSettings = gson.toJson(createBridgeSettingsChangeForDelete())
        )
        // The fragment navigates up right away without waiting for the update to finish.
        viewModel.updateBridge(refreshBridgeRequest, false)

        findNavController().navigateUp()
    }

    /**
     * An active minimum bandwidth filter takes priority, then any user background bandwidth
     * setting means FIXED; percentage is the fallback. FIXED is chosen from the user settings,
     * while the slider value comes from the active settings.
     */
    private fun selectedBandwidthType(bridge: Bridge): BridgeBandwidthSettingType {

        if (bridge.bridgeParameters?.activeFilters?.contains("trigger_min_bandwidth_mode") == true) {
            return BridgeBandwidthSettingType.MINIMUM_BW_MODE
        }

        val bandwidthBackground =
            bridge.bridgeParameters?.bridgeUserSettings?.userSettings?.userBandwidthBackground

        if (bandwidthBackground != null) {
            return BridgeBandwidthSettingType.FIXED
        }
        return BridgeBandwidthSettingType.PERCENTAGE_OF_AVAILABLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)
        binding.toolbar.setHeaderText(getString(R.string.TransmitBandwidth))
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        createOptionList()

        binding.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so progress set by configureSliderFor after an option click
            // also updates the label and enables Save.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.toolbar.setTextBtnEnabled(true)
                if (selectedBandwidthSettingType == BridgeBandwidthSettingType.PERCENTAGE_OF_AVAILABLE) {
                    binding.sliderValue.text = "$progress %"
                } else if (selectedBandwidthSettingType == BridgeBandwidthSettingType.FIXED) {
                    // Progress is in tenths of a megabyte, so 13 shows as 1.3 MB; in minimum mode
                    // the label is left unchanged.
                    binding.sliderValue.text = "${(progress * 0.1).toFloat()} MB"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    companion object {
        /**
         * Decimal megabytes, matching BYTES_PER_MB.
         */
        const val BYTES_TO_MB = 1.0e-6
        const val BYTES_PER_MB = 1_000_000
        /**
         * Slider steps per megabyte in FIXED mode.
         */
        const val PROGRESS_DIVISOR = 10
    }
}

/*
 * Shows one managed network switch and lets the user rename it, reboot or power-cycle it, and turn
 * each port on or off. onViewCreated reads the navigation arguments, shows the passed name, wires
 * the listeners, observes the view model and then starts the fetch. Each successful load rebuilds
 * the port list as switch rows. Each row is labelled from the camera map taken from the
 * activity-scoped dashboard view model. Both observed streams drive the same progress bar and
 * error toast.
 */
package com.lornelix.core.ui.dashboard.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.row.EenSwitchRow
import com.lornelix.core.component.text_field.EenTextField
import app.ui.binding.ManagedSwitchBinding
import com.lornelix.core.model.managedswitch.ManagedSwitch
import com.lornelix.core.model.managedswitch.ManagedSwitchPort
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.dashboard.viewmodel.DashboardViewModel
import app.camera.share.ManagedSwitchViewModel
import app.util2.DataState
import app.util2.EmptyState
import com.lornelix.mobotix.android.R

class ManagedSwitchFragment : BindingFragment<ManagedSwitchBinding>(
    ManagedSwitchBinding::inflate
), EenToolbar.Listener {

    companion object {
        const val DEFAULT_TITLE = "Managed Switch"
    }

    private val viewModel: ManagedSwitchViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    private val args: ManagedSwitchFragmentArgs by navArgs()
    /**
     * Camera names keyed by guid; getCameraName accepts only String values, so any other value
     * type shows as an empty name.
     */
    private lateinit var cameras: HashMap<*, *>

    /**
     * Holds the fallback title until initArgs replaces it with the navigation argument.
     */
    private var switchName = DEFAULT_TITLE

    /**
     * With no switch, or a switch whose name is null, the title falls back to switchName, so the
     * first call from onViewCreated shows the argument name before any data arrives.
     */
    private fun updateView(ms: ManagedSwitch? = null) {
        val newTitle = ms?.name ?: switchName
        binding.nameTextField.setValue(newTitle)
        binding.toolbar.setHeaderText(newTitle)
        binding.toolbar.setListener(this)
    }

    private fun hideLoader() {
        binding.progressBar.hide()
    }

    /**
     * Must run before updateView and before the observers are attached, because updateView reads
     * switchName and getDescription reads the lateinit cameras map.
     */
    private fun initArgs() {
        switchName = args.name
        viewModel.setGuid(args.guid)
        cameras = dashboardViewModel.getCamerasMap()
    }

    private fun initOnClickListeners() {
        binding.nameTextField.setListener(object : EenTextField.Listener {
            override fun onTextChanged(text: String) {
                viewModel.updateManagedSwitch(text)
            }
        })
        // The same view model call serves both buttons, and its flag separates a power cycle
        // (true) from a plain reboot (false).
        binding.powerCycleButton.setOnClickListener { viewModel.rebootManagedSwitch(true) }
        binding.rebootSwitchButton.setOnClickListener { viewModel.rebootManagedSwitch(false) }
    }

    private fun initViewModel() {
        viewModel.getManagedSwitch().observe(viewLifecycleOwner)
        { state ->
            when (state) {
                is DataState.Success -> {
                    hideLoader()
                    updateView(state.data)
                    updatePorts(state.data)
                }
                is DataState.Error -> {
                    hideLoader()
                    Toast.makeText(requireActivity(), getString(R.string.InternalError), Toast.LENGTH_SHORT).show()
                }
                is DataState.Loading -> {
                    showLoader()
                }
            }
        }

        // Observes the results of the rename, reboot and port-toggle requests, which only change
        // the loader or show an error toast.
        viewModel.getRequest().observe(viewLifecycleOwner)
        { state ->
            when (state) {
                is EmptyState.Success -> {
                    hideLoader()
                }
                is EmptyState.Error -> {
                    hideLoader()
                    Toast.makeText(requireActivity(), getString(R.string.InternalError), Toast.LENGTH_SHORT).show()
                }
                is EmptyState.Loading -> {
                    showLoader()
                }
            }
        }
    }

    private fun showLoader() {
        binding.progressBar.show()
    }

    /**
     * The dashboard device list is reloaded only when the user changed something on this switch;
     * otherwise the screen just navigates up.
     */
    override fun onBackClick() {
        if (viewModel.userChangeSomething) {
            dashboardViewModel.fetchData(requireActivity())
        }
        findNavController().navigateUp()
    }

    private fun getCameraName(guid: String): String {
        return cameras[guid] as? String ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        updateView()
        initOnClickListeners()
        initViewModel()
        // The loader is shown before the fetch starts so that it is visible even before the first
        // Loading state arrives.
        showLoader()
        viewModel.fetchManagedSwitch()
    }

    private fun getDescription(cameraGuid: String?, cameraIp: String?): String
    {
        // Order matters: a port with no ip counts as empty even if it has a guid. A guid that is
        // in the map gives the camera name; a null or unmapped guid reads as an unknown device.
        return when {
            cameraIp == null -> getString(R.string.NoDevice)
            cameraGuid == null -> getString(R.string.UnknownDevice)
            cameras.containsKey(cameraGuid) -> getCameraName(cameraGuid)
            else -> getString(R.string.UnknownDevice)
        }
    }

    private fun updatePorts(managedSwitch: ManagedSwitch)
    {
        // Each Success rebuilds the list from scratch; without clearing, every reload would append
        // duplicate rows.
        binding.portsContent.removeAllViews()
        viewModel.getSortedPorts(managedSwitch).forEachIndexed { index, port ->
            setupPortItem(index, port)
            }
        }


    private fun setupPortItem(index: Int, port: ManagedSwitchPort) {
        // A null enabled flag is treated as off, and a null power as 0.
        val isEnabled= port.enabled ?: false
        val power: Float = port.power ?: 0f
        val switchRow = EenSwitchRow(requireActivity()).apply {
            // Rows are numbered by their position in the sorted list, so the first sorted port
            // shows "1" whatever its own identifier.
            val number = index + 1
            val name = getDescription(port.cameraGuid, port.ip)
            setHeader(number.toString())
            setSecondaryText(name)
            this.setBackgroundColor(Color.WHITE)
            setChecked(isEnabled)
            setIcon(R.drawable.ic_baseline_flash_on_24)
            setIconColorFilter(getPowerIconColor(isEnabled, power > 0))
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).also { it.bottomMargin = 2 }
        }

        // The row stays disabled until the port update is handled
        switchRow.setOnCheckedChangeListener { _, isChecked ->
            switchRow.isEnabled = false
            // This code never re-enables the row; it is only replaced when updatePorts runs again.
            viewModel.togglePort(port, isChecked)
        }

        binding.portsContent.addView(switchRow)
    }

    /**
     * For example, a port that is enabled at 0 power gets cool_grey. A disabled port gets
     * device_disconnected even if it still reports power.
     */
    private fun getPowerIconColor(enabled: Boolean, powerOn: Boolean) = when {
        enabled && powerOn -> R.color.device_online
        enabled -> R.color.cool_grey
        else -> R.color.device_disconnected
    }
}

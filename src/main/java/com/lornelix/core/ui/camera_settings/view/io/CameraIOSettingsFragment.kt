package com.lornelix.core.ui.camera_settings.view.io

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.settings.alerts.SettingsItemData
import app.camera.settings.io.CameraIOSettingsAdapter
import app.camera.settings.io.CameraIOSettingsFragmentArgs
import app.camera.settings.io.ItemCallback
import app.camerasettings.dispatcher.UserActionDispatcher
import app.camerasettings.dispatcher.UserActionEvent
import app.ui.binding.CameraIoSettingsBinding
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.model.camera.request.CameraSettingValue
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import com.lornelix.mobotix.android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The camera's inputs or outputs (ioSettingsScreen of the camera settings graph): one row per
 * I/O entry of the CameraIOItems argument, drawn by [CameraIOSettingsAdapter]. The name and
 * throttle editors and the alert recipient/mode pickers open through the activity (the item goes
 * to UserActionViewModel.onSettingSelected); an output's Test button switches it on
 * (OutputTestRequested). Save posts the port configs and the alert settings (CameraIOSettings).
 * The recipients or modes picked on the alert-entry screen come back as SettingsItemData on
 * EventBus; the view is kept while that screen is open, so the rows keep what was changed.
 */
class CameraIOSettingsFragment : BaseCameraSettingsFragment(), ItemCallback {

    private lateinit var binding: CameraIoSettingsBinding
    private lateinit var item: CameraSettingsItem.CameraIOItems
    private lateinit var adapter: CameraIOSettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered while the screen is on the back stack, so the alert-entry picks reach it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (::binding.isInitialized) return binding.root
        binding = CameraIoSettingsBinding.inflate(inflater, container, false)
        rootView = binding.root
        item = CameraIOSettingsFragmentArgs.fromBundle(requireArguments()).settingItem
                as CameraSettingsItem.CameraIOItems

        binding.toolbar.setHeaderText(item.title)
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setTextBtnEnabled(true)
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            override fun onTextButtonClick() {
                save()
            }
        })

        adapter = CameraIOSettingsAdapter(
            this,
            item.notificationsList,
            item.calendars,
            item.cameraIOConfigElementHashMap,
            item.alertThrottleTypes,
            item.alertThrottleHourLimits,
            item.alertThrottleSeconds,
            item.alertModes,
            item.alertLevels
        )
        // The row texts (input or output) follow the title the settings list gave the item.
        adapter.ioType = item.title
        item.users?.let { adapter.users = it }
        adapter.items.addAll(item.cameraIOArray)
        binding.recyclerSubSettings.layoutManager = LinearLayoutManager(context)
        binding.recyclerSubSettings.adapter = adapter
        return binding.root
    }

    /**
     * Sends every row's config and, merged over the camera's current values, the alert settings
     * changed on the rows; then goes back to the settings list, which reloads the camera.
     */
    private fun save() {
        val value = CameraSettingValue.CameraIOSettings(
            isInput = item.title == getString(R.string.Inputs),
            configs = HashMap(adapter.ioDataToSave),
            alertThrottleTypes = item.alertThrottleTypes.orEmpty() + adapter.alertThrottleTypesToSave,
            alertThrottleSeconds = item.alertThrottleSeconds.orEmpty() + adapter.alertThrottleSecondsToSave,
            alertThrottleHourLimits = item.alertThrottleHourLimits.orEmpty() + adapter.alertThrottleHourLimitsToSave,
            alertModes = item.alertModes.orEmpty() + adapter.chosenAlertModes,
            alertLevels = item.alertLevels.orEmpty() + adapter.chosenAlertLevels,
            alertNotifications = item.notificationsList.orEmpty() + adapter.chosenAlertUsers,
            scheduledAlerts = item.calendars.orEmpty() + adapter.schedulesToSave - adapter.alertsToRemove.keys
        )
        UserActionDispatcher.INSTANCE.postUserAction(UserActionEvent.CameraUpdated(value, true))
        findNavController().popBackStack()
    }

    /** The recipients (Who) or modes picked for the I/O keyName on the alert-entry screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlertEntryPicked(data: SettingsItemData) {
        val values = data.values.toList()
        val holder = binding.recyclerSubSettings.findViewHolderForAdapterPosition(data.selectedIndex)
                as? CameraIOSettingsAdapter.IOSettingViewHolder
        if (data.dataName == getString(R.string.Who)) {
            adapter.chosenAlertUsers[data.keyName] = values
            holder?.let { adapter.formatAlertUsersStr(it, values) }
        } else {
            adapter.chosenAlertModes[data.keyName] = values
            holder?.let { adapter.formatAlertModesStr(it, values) }
        }
    }

    override fun onItemClicked(item: CameraSettingsItem) {
        viewModel.onSettingSelected(item)
    }

    /** The Test button of output [key]: switches that output to active on the camera. */
    override fun onItemValueSelected(key: String, selected: Int) {
        val cameraId = item.cameraId ?: viewModel.cameraId.value ?: return
        UserActionDispatcher.INSTANCE.postUserAction(
            UserActionEvent.OutputTestRequested(cameraId, key, false)
        )
    }
}

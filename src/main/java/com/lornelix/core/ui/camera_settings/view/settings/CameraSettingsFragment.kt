/*
 * Shows and edits one camera's settings as a single RecyclerView list that is rebuilt from the
 * view model's camera. onCreateView creates the adapter, stores rootView, starts the loading
 * animation and then observes the camera and snapshot. Each non-null camera stops the animation
 * and runs setAdapterData, which uses access flags to decide which sections appear; a null camera
 * empties the list. Row taps return through onSelected and go to the view model, with the Cloud
 * Preview Only switch first passing a confirmation dialog. Edited text rows return through
 * onChanged and are posted to UserActionDispatcher, and cloudPreview carries one setting from list
 * building to onSelected.
 */
package com.lornelix.core.ui.camera_settings.view.settings

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelix.core.component.AnimatedImageView
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.model.bridge.Bridge
import com.lornelix.core.model.camera.Camera
import com.lornelix.core.model.camera.Snapshot
import com.lornelix.core.model.camera.briderio.Composite
import com.lornelix.core.model.camera.request.CameraSettingValue
import com.lornelix.core.model.device.DeviceType
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import app.camerasettings.dispatcher.UserActionDispatcher
import app.camerasettings.dispatcher.UserActionEvent
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import app.util2.AccessFlags
import com.lornelix.core.util.DeviceStatusBitmaskUtil
import com.lornelix.core.util.LocationSceneProvider
import app.util2.PeriodOptions
import app.util2.ResolutionLabels
import app.util2.TimeZones
import app.navigation.event.HistoryBrowserNavigationEvent
import app.navigation2.NavigatorKt
import com.lornelix.mobotix.android.R

/**
 * Acts as the adapter's OnSelectedSettingCallback, so every row tap and text edit comes back into
 * this fragment before it reaches the view model or the dispatcher.
 */
class CameraSettingsFragment : BaseCameraSettingsFragment(), OnSelectedSettingCallback {
    /**
     * Created in onCreateView before the observers are registered, because onCameraChanged,
     * clearAdapterData and setAdapterData all use it and would throw on an uninitialized lateinit.
     */
    private lateinit var adapter: CameraSettingsAdapter
    /**
     * outputIndex goes both to the history browser and to the Outputs row, where -1 becomes a null
     * video channel; headerText is only the title shown until the camera's name arrives.
     */
    private val args: CameraSettingsFragmentArgs by navArgs()
    /**
     * Holds settings.previewOnlyCloudRetention from the last list build that reached the Retention
     * section and starts at 0; onSelected reads it to decide whether to show the Cloud Preview
     * Only warning.
     */
    private var cloudPreview = 0

    /**
     * Handles the toolbar's back and preview buttons for the lifetime of the view.
     */
    private val toolbarListener = object : EenToolbar.Listener {
        override fun onBackClick() {
            // Hands back handling to the host activity; if the fragment is detached the safe call
            // does nothing.
            activity?.onBackPressed()
        }

        override fun onPreviewClick() {
            // Opens the history browser only once a camera has loaded; before that a preview tap
            // is ignored. It passes the camera id, args.outputIndex and the camera name, and fills
            // the remaining arguments with fixed null and false values.
            viewModel.camera.value?.let { camera ->
                NavigatorKt.navigateFrom(HistoryBrowserNavigationEvent.Enter(
                    camera.id,
                    args.outputIndex,
                    camera.name, null, null, null, false, false
                ), activity)
            }
        }
    }

    /**
     * Used when the observed camera becomes null, so the screen shows no rows rather than those of
     * a previous camera.
     */
    private fun clearAdapterData() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Binds the adapter and a vertical LinearLayoutManager to the settings RecyclerView, so it
     * must run after adapter and rootView are both set.
     */
    private fun initSettingsAdapter() {
        val linearLayoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.recycler_settings).adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.recycler_settings).layoutManager =
            linearLayoutManager
    }

    /**
     * The order here matters: adapter, then rootView, then the toolbar and list setup, and only
     * then the observers, because the observer callbacks depend on all of these.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment passes itself as the callback, which wires row taps to onSelected and edits
        // to onChanged.
        adapter = CameraSettingsAdapter(this)

        val view = inflater.inflate(R.layout.fragment_camera_settings, container, false)
        // rootView is stored before any lookup because every later findViewById in this class,
        // including those in the observers, goes through it.
        rootView = view
        rootView.findViewById<EenToolbar>(R.id.toolbar).setListener(toolbarListener)
        // Temporary title from the navigation arguments; onCameraChanged replaces it with
        // camera.name.
        rootView.findViewById<EenToolbar>(R.id.toolbar).setHeaderText(args.headerText)
        // The loading animation runs until the first non-null camera arrives and onCameraChanged
        // stops and hides it.
        rootView.findViewById<AnimatedImageView>(R.id.iv_settings_loading_fragment)
            .startAnimation()
        initSettingsAdapter()

        // Both observers are bound to viewLifecycleOwner, so LiveData delivers the latest camera
        // and snapshot once the view is started and stops calling back when the view is destroyed.
        viewModel.camera.observe(viewLifecycleOwner, ::onCameraChanged)
        viewModel.snapshot.observe(viewLifecycleOwner, ::onSnapshotChanged)

        hideKeyboard()
        return view
    }

    /**
     * Only TextItemEditable edits are acted on; changes from other row types are ignored here. An
     * edit is posted as a CameraUpdated event carrying the item's settingValue and true.
     */
    override fun onChanged(item: CameraSettingsItem) {
        if (item is CameraSettingsItem.TextItemEditable) {
            UserActionDispatcher.INSTANCE.postUserAction(
                UserActionEvent.CameraUpdated(
                    item.settingValue,
                    true
                )
            )
        }
    }

    /**
     * On a non-null camera it sets the title, hides the loader and rebuilds the whole list. On
     * null it only clears the list, leaving the title and the hidden loading animation as they
     * were.
     */
    private fun onCameraChanged(camera: Camera?) {
        camera?.let {
            rootView.findViewById<EenToolbar>(R.id.toolbar).setHeaderText(camera.name)
            rootView.findViewById<AnimatedImageView>(R.id.iv_settings_loading_fragment)
                .stopAnimation()
            // INVISIBLE keeps the loader's layout space, so the rows do not shift when it
            // disappears.
            rootView.findViewById<AnimatedImageView>(R.id.iv_settings_loading_fragment).visibility =
                View.INVISIBLE
            setAdapterData(camera)

            // Runs after the rebuild, so the keyboard is hidden again on each camera update.
            hideKeyboard()
        } ?: clearAdapterData()
    }

    /**
     * A null snapshot is ignored, so the toolbar keeps any bitmap it already shows.
     */
    private fun onSnapshotChanged(snapshot: Snapshot?) {
        snapshot?.let {
            rootView.findViewById<EenToolbar>(R.id.toolbar).setSnapshotBitmap(snapshot.image)
            rootView.findViewById<EenToolbar>(R.id.toolbar).showSnapshot = true
        }
    }

    /**
     * Routes a tapped row by type: headers are rejected, switches may need confirmation, and every
     * other item goes straight to viewModel.onSettingSelected.
     */
    override fun onSelected(item: CameraSettingsItem) {
        // Logs each selection by title at warning level under TAG.
        Log.w(TAG, "onSelected()::${item.title}")
        when (item) {
            is CameraSettingsItem.HeaderItem -> {
                // Headers are not selectable rows, so any header tap that reaches this method ends
                // in an exception rather than being passed on.
                throw IllegalArgumentException("Header cannot be selected")
            }

            is CameraSettingsItem.SwitchItem -> {
                // This check applies only to the Cloud Preview Only switch, which is built with the
                // Retention rows that write cloudPreview. When its isEnabled is set and
                // cloudPreview is 0, it goes through the warning dialog first.
                if (item.title == getString(R.string.CloudPreviewOnly) && item.isEnabled && cloudPreview == 0) {
                    // The dialog needs an activity; if the fragment is detached neither button
                    // exists, so the selection is dropped and not forwarded.
                    activity?.let {
                        // The Yes label sits on negativeButton and is the branch that forwards the
                        // selection. The No label sits on positiveButton and only calls
                        // notifyDataSetChanged, which rebinds every row so the switch shows its
                        // item's value again. Touching outside cannot cancel the dialog.
                        EenAlertDialog.Builder(it).body(R.string.WarningCloudPreviewMessage)
                            .negativeButton(R.string.Yes) { ->
                                viewModel.onSettingSelected(item)
                            }.positiveButton(R.string.No) { ->
                                adapter.notifyDataSetChanged()
                            }.cancelOnTouchOutside(false).show()
                    }
                } else {
                    // Other switches go here, and so does Cloud Preview Only when isEnabled is
                    // false or cloudPreview is non-zero. For example, with cloudPreview = 1 the
                    // switch is forwarded without a dialog.
                    viewModel.onSettingSelected(item)
                }
            }

            else -> {
                // Every remaining item type, such as options, text, sub-settings, IO, metrics and
                // action rows, is handed to the view model unchanged.
                viewModel.onSettingSelected(item)
            }
        }
    }

    /**
     * Builds a new list on every camera update and then replaces the adapter's contents in one
     * step. The order of the adds below is the order in which rows are shown.
     */
    private fun setAdapterData(camera: Camera) {
        // Access flags come from the account and user permissions the activity writes as title and
        // subtitle.
        val accessFlags = AccessFlags(viewModel.title.value, viewModel.subtitle.value)

        // Prepare data to populate the adapter
        val settings = camera.settings
        // parameters and information may be null, and each section that reads them is skipped when
        // they are.
        val parameters = camera.cameraParameters
        val information = camera.cameraInformation

        // A null information gives false here, so a camera without information is treated as not a
        // cloud camera.
        val isCloud = information?.type == DeviceType.CLOUD_CAMERA.type
        // Every show flag except showDelete is forced false for a cloud camera. A cloud camera
        // therefore gets at most the Camera header, Status, the parameter-driven Fisheye and IO
        // sections, and the delete action.
        val showEnable = accessFlags.isOwnerOrManager() && !isCloud
        val showFull = accessFlags.hasFullAccess() && !isCloud
        val showLive = accessFlags.hasLiveAccess() && !isCloud
        val showExport = accessFlags.hasExportAccess() && !isCloud
        val showSubscription = accessFlags.hasSubscription() && !isCloud
        val showConfig = accessFlags.hasConfigAccess() && !isCloud
        val showView = accessFlags.hasViewAccess() && !isCloud
        val showAdmin = accessFlags.canAdministrate() && !isCloud
        val showPlayback = accessFlags.hasPlaybackAccess() && !isCloud
        val showName = accessFlags.hasAnyAccess() && !isCloud
        val showDelete = accessFlags.canAccessRemote()
        val showRecordingAccess = accessFlags.canPlay() && !isCloud
        // Metrics follow full access exactly, including the cloud camera exclusion.
        val showMetrics = showFull

        // Populate the adapter
        val items = mutableListOf<CameraSettingsItem>()
        // The Camera header is always the first row, whatever the access flags.
        items.add(CameraSettingsItem.HeaderItem(getString(R.string.Camera)))
        // The ON switch needs both the owner or manager flag and non-null parameters, because its
        // value is read from cameraActiveSettings.enabled.current.
        if (showEnable && parameters != null) {
            items.add(
                CameraSettingsItem.SwitchItem(
                    getString(R.string.ON),
                    CameraSettingValue.Enabled(parameters.cameraActiveSettings.enabled.current)
                )
            )
        }
        if (showName) {
            items.add(
                CameraSettingsItem.TextItemEditable(
                    R.string.Name.str,
                    R.string.SetName.str,
                    CameraSettingValue.Name(camera.name)
                )
            )
        }
        // The Status row does not depend on any access flag; it appears whenever information is
        // present, with status decoded from cameraStatus widened to Long.
        information?.let { informationNotNull ->
            val status = DeviceStatusBitmaskUtil.getCameraStatus(informationNotNull.cameraStatus.toLong())
            // OFF reuses the internet-offline icon. The else branch covers PASSWORD_NEEDED and
            // NO_CHANGE, which get no icon.
            val drawable = when (status) {
                DeviceStatusBitmaskUtil.CameraStatus.ONLINE -> R.drawable.ic_device_online
                DeviceStatusBitmaskUtil.CameraStatus.DISCONNECTED -> R.drawable.ic_device_disconnected
                DeviceStatusBitmaskUtil.CameraStatus.INTERNET_OFFLINE -> R.drawable.ic_device_internet_offline
                DeviceStatusBitmaskUtil.CameraStatus.OFF -> R.drawable.ic_device_internet_offline
                DeviceStatusBitmaskUtil.CameraStatus.OFFLINE -> R.drawable.ic_device_offline
                else -> null
            }
            items.add(
                CameraSettingsItem.TextItem(
                    getString(R.string.Status),
                    CameraSettingValue.Status(
                        when (status) {
                            DeviceStatusBitmaskUtil.CameraStatus.ONLINE -> getString(R.string.Online)
                            DeviceStatusBitmaskUtil.CameraStatus.DISCONNECTED -> getString(R.string.Disconnected)
                            DeviceStatusBitmaskUtil.CameraStatus.INTERNET_OFFLINE -> getString(R.string.InternetOffline)
                            DeviceStatusBitmaskUtil.CameraStatus.PASSWORD_NEEDED -> getString(R.string.PasswordNeeded)
                            DeviceStatusBitmaskUtil.CameraStatus.OFF -> getString(R.string.CameraOff)
                            DeviceStatusBitmaskUtil.CameraStatus.OFFLINE -> getString(R.string.Offline)
                            // NO_CHANGE shows the literal text Undefined instead of a string
                            // resource.
                            DeviceStatusBitmaskUtil.CameraStatus.NO_CHANGE -> "Undefined"
                        }
                    ), false, icon = drawable
                )
            )
        }
        // Playback access gates three rows together: the editable username, the password row and
        // the time zone picker.
        if (showPlayback) {
            items.add(
                CameraSettingsItem.TextItemEditable(
                    R.string.CameraUsername.str,
                    R.string.SetCameraUsername.str,
                    CameraSettingValue.Username(settings.username)
                )
            )
            // Shown as a read-only TextItem with isPassword set, and carrying the username
            // alongside the password value.
            items.add(
                CameraSettingsItem.TextItem(
                    getString(R.string.CameraPassword),
                    CameraSettingValue.Password(settings.password, username = settings.username),
                    isPassword = true
                )
            )
            // Each time zone string serves as both the stored key and the visible label.
            items.add(
                CameraSettingsItem.OptionsItem(
                    getString(R.string.TimeZone),
                    TimeZones.INSTANCE.getTimeZones()
                        .map { CameraSettingsItem.OptionEntry(it, it) }.toTypedArray(),
                    CameraSettingValue.TimeZone(camera.timezone)
                )
            )
        }
        if (showAdmin) {
            items.add(
                CameraSettingsItem.ExtendedTextItem(
                    getString(R.string.Tags),
                    CameraSettingValue.Tags(camera.tags),
                    isTagList = true
                )
            )
        }
        // Null notes become an empty string, so the row always has a value to show and edit.
        if (showView) {
            items.add(
                CameraSettingsItem.ExtendedTextItem(
                    getString(R.string.Notes),
                    CameraSettingValue.Notes(settings.notes ?: ""),
                    isPremium = false
                )
            )
            // The Information sub-screen needs both view access and non-null information.
            // mutableMapOf keeps insertion order, so the fields appear in the order written here,
            // with localized labels as keys.
            information?.let { informationNotNull ->
                val infoData = mutableMapOf(
                    getString(R.string.Manufacturer) to informationNotNull.manufacturer,
                    getString(R.string.Model) to informationNotNull.model,
                    getString(R.string.Firmware) to informationNotNull.firmware,
                    getString(R.string.MACAddress) to informationNotNull.mac,
                    getString(R.string.IPAddress) to informationNotNull.ip,
                    getString(R.string.ESN) to informationNotNull.esn,
                    getString(R.string.DefaultWebUsername) to informationNotNull.adminUser,
                    getString(R.string.DefaultWebPassword) to informationNotNull.adminPassword
                )
                items.add(
                    CameraSettingsItem.SubSettingsItem(
                        getString(R.string.Information),
                        infoData
                    )
                )
            }
        }
        // The whole Retention section, including the cloudPreview update below, runs only with
        // config access.
        if (showConfig) {
            items.add(CameraSettingsItem.HeaderItem(getString(R.string.Retention)))
            // Written before the rows are built, so the next tap on the Cloud Preview Only switch
            // is checked against this camera's value.
            cloudPreview = settings.previewOnlyCloudRetention
            // The value 1 selects the extended day list and runs the stored cloudSetting through
            // PeriodOptions.clampDays. Any other value selects the list with zero and uses
            // cloudSetting unchanged.
            if (settings.previewOnlyCloudRetention == 1) {
                // Option keys are the numbers as strings and labels come from
                // PeriodOptions.formatDuration; showRecordingAccess is passed as the row's last
                // argument.
                items.add(
                    CameraSettingsItem.OptionsItem(
                        getString(R.string.CloudRetention),
                        PeriodOptions.extendedDayOptions.map { cloudRetention ->
                            CameraSettingsItem.OptionEntry(
                                cloudRetention.toString(),
                                PeriodOptions.formatDuration(cloudRetention, context)
                            )
                        }.toTypedArray(),
                        CameraSettingValue.CloudRetention(
                            PeriodOptions.clampDays(
                                settings.cloudSetting
                            )
                        ),
                        showRecordingAccess
                    )
                )
            } else {
                // The available day options depend on whether the bridge type is CMVR.
                items.add(
                    CameraSettingsItem.OptionsItem(
                        getString(R.string.CloudRetention),
                        PeriodOptions.getDayOptionsWithZero(
                            Bridge.isCMVR(
                                viewModel.bridgeType.value
                            )
                        )
                            .map { cloudRetention ->
                                CameraSettingsItem.OptionEntry(
                                    cloudRetention.toString(),
                                    PeriodOptions.formatDuration(
                                        cloudRetention,
                                        context
                                    )
                                )
                            }.toTypedArray(),
                        CameraSettingValue.CloudRetention(settings.cloudSetting),
                        showRecordingAccess
                    )
                )
            }
            // The Cloud Preview Only switch exists only for CMVR bridges; on other bridges
            // cloudPreview is still updated but no switch can be tapped.
            if (Bridge.isCMVR(viewModel.bridgeType.value)) {
                items.add(
                    CameraSettingsItem.SwitchItem(
                        getString(R.string.CloudPreviewOnly),
                        CameraSettingValue.CloudPreviewOnlyEnabled(
                            settings.previewOnlyCloudRetention
                        ),
                        isPremium = true
                    )
                )
            }
        }

        // Subscription access gates the Preview Video and Full Video Recording sections, and also
        // the Audio section, which additionally needs live access.
        if (showSubscription) {
            items.add(CameraSettingsItem.HeaderItem(getString(R.string.PreviewVideo)))
            // Each option row below appears only when its parameter is present; the section
            // headers do not depend on that.
            parameters?.cameraActiveSettings?.previewResolution?.let {
                items.add(
                    CameraSettingsItem.OptionsItem(
                        getString(R.string.Resolution),
                        it.options.map { resolution ->
                            CameraSettingsItem.OptionEntry(
                                resolution, ResolutionLabels.INSTANCE.getResolutionLabel(resolution, requireContext())
                            )
                        }.toTypedArray(),
                        CameraSettingValue.PreviewResolution(it.current)
                    )
                )
            }
            // event and background are offered only when they are the current mode, while other
            // modes are always offered. For example, options [always, event, background] with
            // current always give [always]; with current event they give [always, event].
            parameters?.cameraActiveSettings?.previewTransmitMode?.let {
                items.add(
                    CameraSettingsItem.OptionsItem(
                        getString(R.string.TransmitMode),
                        it.options.filter { transmitMode ->
                            !((transmitMode == "event" && it.current != "event") ||
                                    (transmitMode == "background" && it.current != "background"))
                        }
                            .map { transmitMode ->
                                CameraSettingsItem.OptionEntry(transmitMode, transmitMode)
                            }.toTypedArray(),
                        CameraSettingValue.PreviewTransmitMode(it.current)
                    )
                )
            }

            // Fixed choice of 4x3 or 16x9, with the ratio value used as both key and label; a null
            // stored ratio becomes an empty string, which matches neither entry.
            items.add(
                CameraSettingsItem.OptionsItem(
                    getString(R.string.AspectRatio),
                    arrayOf(
                        CameraSettingsItem.OptionEntry(
                            Camera.AspectRatio.RATIO_4x3.value,
                            Camera.AspectRatio.RATIO_4x3.value
                        ),
                        CameraSettingsItem.OptionEntry(
                            Camera.AspectRatio.RATIO_16x9.value,
                            Camera.AspectRatio.RATIO_16x9.value
                        )
                    ),
                    CameraSettingValue.PreviewAspectRatio(settings.previewAspectRatio ?: "")
                )
            )
            // Keeps only the options for which isQualityAtMost returns true when compared with
            // it.def; the current value is passed through unfiltered.
            parameters?.cameraActiveSettings?.previewQuality?.let {
                items.add(
                    CameraSettingsItem.OptionsItem(
                        getString(R.string.Quality),
                        it.options.filter { option -> isQualityAtMost(option, it.def) }
                            .map { option ->
                                CameraSettingsItem.OptionEntry(option, option)
                            }.toTypedArray(),
                        CameraSettingValue.PreviewQuality(it.current)
                    )
                )
            }
            // Only two entries are offered, min and max, each truncated with toInt. For example,
            // min 0.5 and max 4.9 give the options 0 and 4, and the current value is truncated the
            // same way.
            parameters?.cameraActiveSettings?.previewUpdateRate?.let {
                items.add(
                    CameraSettingsItem.OptionsItem(
                        getString(R.string.UpdateRate),
                        arrayOf(
                            it.min.toInt().toString(),
                            it.max.toInt().toString()
                        ).map { updateRate ->
                            CameraSettingsItem.OptionEntry(updateRate, updateRate)
                        }.toTypedArray(),
                        CameraSettingValue.PreviewUpdateRate(it.current.toInt())
                    )
                )
            }
            // This header is added whenever subscription access is present, even if none of the
            // video parameters exist.
            items.add(CameraSettingsItem.HeaderItem(getString(R.string.FullVideoRecording)))
            parameters?.cameraActiveSettings?.videoResolution?.let {
                items.add(
                    CameraSettingsItem.OptionsItem(
                        getString(R.string.Resolution),
                        it.options.map { resolution ->
                            CameraSettingsItem.OptionEntry(
                                resolution, ResolutionLabels.INSTANCE.getResolutionLabel(resolution, requireContext())
                            )
                        }.toTypedArray(),
                        CameraSettingValue.VideoResolution(it.current),
                        showRecordingAccess
                    )
                )
            }
            // Same pattern as the preview transmit filter, but here event and always are hidden
            // unless current. For example, options [always, event, background] with current
            // background give [background].
            parameters?.cameraActiveSettings?.videoTransmitMode?.let {
                items.add(
                    CameraSettingsItem.OptionsItem(
                        getString(R.string.TransmitMode),
                        it.options.filter { transmitMode ->
                            !((transmitMode == "event" && it.current != "event") ||
                                    (transmitMode == "always" && it.current != "always"))
                        }
                            .map { transmitMode ->
                                CameraSettingsItem.OptionEntry(transmitMode, transmitMode)
                            }.toTypedArray(),
                        CameraSettingValue.VideoTransmitMode(it.current)
                    )
                )
            }
            parameters?.cameraActiveSettings?.videoQuality?.let {
                items.add(
                    CameraSettingsItem.OptionsItem(
                        getString(R.string.Quality),
                        it.options.map { quality ->
                            CameraSettingsItem.OptionEntry(quality, quality)
                        }.toTypedArray(),
                        CameraSettingValue.VideoQuality(it.current)
                    )
                )
            }
            parameters?.cameraActiveSettings?.videoCaptureMode?.let {
                items.add(
                    CameraSettingsItem.OptionsItem(
                        getString(R.string.RecordWhen),
                        it.options.map { captureMode ->
                            CameraSettingsItem.OptionEntry(captureMode, captureMode)
                        }.toTypedArray(),
                        CameraSettingValue.VideoCaptureMode(it.current)
                    )
                )
            }
            // Like the update rate, this offers just the truncated min and max as entries, and the
            // current value is truncated with toInt.
            parameters?.cameraActiveSettings?.videoBitRate?.let {
                items.add(
                    CameraSettingsItem.OptionsItem(
                        getString(R.string.BitRate),
                        arrayOf(
                            it.min.toInt().toString(),
                            it.max.toInt().toString()
                        ).map { bitRate ->
                            CameraSettingsItem.OptionEntry(bitRate, bitRate)
                        }.toTypedArray(),
                        CameraSettingValue.VideoBitrate(it.current.toInt())
                    )
                )
            }
            // The Audio header is added inside the null check, so it never appears without its
            // switch.
            if (showLive) {
                parameters?.cameraActiveSettings?.audioEnabled?.let {
                    items.add(CameraSettingsItem.HeaderItem(getString(R.string.Audio)))

                    items.add(
                        CameraSettingsItem.SwitchItem(
                            getString(R.string.AudioEnabled),
                            CameraSettingValue.AudioEnabled(it.current)
                        )
                    )
                }
            }
        }
        // Export access gates the whole Location section, from the location name through range.
        if (showExport) {
            items.add(CameraSettingsItem.HeaderItem(getString(R.string.Location)))
            items.add(
                CameraSettingsItem.TextItemEditable(
                    R.string.LocationName.str,
                    R.string.SetLocationName.str,
                    CameraSettingValue.SiteName(settings.siteName ?: "")
                )
            )
            // Builds one flat list: an Indoor entry flagged isHeader, the indoor scenes, an
            // Outdoor header entry, then the outdoor scenes. Each scene uses its key as the stored
            // value and its displayValueId string as the label.
            items.add(
                CameraSettingsItem.OptionsItem(
                    getString(R.string.Scene),
                    arrayListOf<CameraSettingsItem.OptionEntry>().apply {
                        add(
                            CameraSettingsItem.OptionEntry(
                                getString(R.string.Indoor),
                                getString(R.string.Indoor),
                                isHeader = true
                            )
                        )
                        addAll(
                            LocationSceneProvider.IndoorLocationScene.values()
                                .map { scene ->
                                    CameraSettingsItem.OptionEntry(
                                        scene.key,
                                        getString(scene.displayValueId)
                                    )
                                }
                        )
                        add(
                            CameraSettingsItem.OptionEntry(
                                getString(R.string.Outdoor),
                                getString(R.string.Outdoor),
                                isHeader = true
                            )
                        )
                        addAll(
                            LocationSceneProvider.OutdoorLocationScene.values()
                                .map { scene ->
                                    CameraSettingsItem.OptionEntry(
                                        scene.key,
                                        getString(scene.displayValueId)
                                    )
                                }
                        )
                    }.toTypedArray(),
                    CameraSettingValue.Scene(settings.scene ?: "")
                )
            )
            items.add(
                CameraSettingsItem.TextItemEditable(
                    R.string.StreetAddress.str,
                    R.string.SetStreetAddress.str,
                    CameraSettingValue.StreetAddress(settings.streetAddress ?: "")
                )
            )
            // Floor accepts integer input only and shows 0 when unset. The following decimal rows
            // also show 0 when their value is null.
            items.add(
                CameraSettingsItem.TextItemEditable(
                    R.string.Floor.str,
                    CameraSettingValue.Floor(settings.floor ?: 0),
                    InputType.TYPE_CLASS_NUMBER
                )
            )
            items.add(
                CameraSettingsItem.TextItemEditable(
                    R.string.Latitude.str,
                    CameraSettingValue.Latitude(settings.latitude ?: 0f),
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                )
            )
            items.add(
                CameraSettingsItem.TextItemEditable(
                    R.string.Longitude.str,
                    CameraSettingValue.Longitude(settings.longitude ?: 0f),
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                )
            )
            items.add(
                CameraSettingsItem.TextItemEditable(
                    R.string.Azimuth.str,
                    CameraSettingValue.Azimuth(settings.azimuth ?: 0f),
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                )
            )
            items.add(
                CameraSettingsItem.TextItemEditable(
                    R.string.Range.str,
                    CameraSettingValue.Range(settings.range ?: 0f),
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                )
            )
        }
        // The Metrics section needs full access, and the Motion row inside it additionally needs
        // motionSensitivity.
        if (showMetrics) {
            items.add(CameraSettingsItem.HeaderItem(getString(R.string.Metrics)))
            items.add(
                CameraSettingsItem.MetricsItem(
                    getString(R.string.Metrics),
                    camera.id
                )
            )
            // The motion screen's row: nothing else adds the MotionItem the activity opens it with.
            if (parameters?.cameraActiveSettings?.motionSensitivity != null) {
                items.add(CameraSettingsItem.MotionItem(getString(R.string.Motion)))
            }
        }
        // Starts as an empty list and is replaced only by a non-null, non-empty composites list,
        // so ViewportsItem always gets a non-null list.
        var viewports: List<Composite> = ArrayList()
        camera.cameraParameters?.cameraActiveSettings?.briderioComposites?.let { briderioComposites ->
            if (!briderioComposites.composites.isNullOrEmpty()) {
                viewports = briderioComposites.composites
            }
        }
        // The Fisheye section depends only on briderioConfig being present, not on access flags. A
        // null orientation becomes "ceiling" in both rows so they stay consistent.
        camera.cameraParameters?.cameraActiveSettings?.briderioConfig?.let { briderioConfig ->
            items.add(CameraSettingsItem.HeaderItem(getString(R.string.Fisheye)))
            // Stored keys are the fixed strings ceiling, floor and wall, and the labels are
            // localized.
            items.add(
                CameraSettingsItem.OptionsItem(
                    getString(R.string.Orientation),
                    arrayOf(
                        CameraSettingsItem.OptionEntry("ceiling", getString(R.string.Ceiling)),
                        CameraSettingsItem.OptionEntry("floor", getString(R.string.Floor)),
                        CameraSettingsItem.OptionEntry("wall", getString(R.string.Wall))
                    ),
                    CameraSettingValue.Orientation(briderioConfig.orientation ?: "ceiling")
                )
            )
            items.add(
                CameraSettingsItem.ViewportsItem(
                    title = getString(R.string.Viewports),
                    cameraId = camera.id,
                    orientation = briderioConfig.orientation ?: "ceiling",
                    viewports = viewports
                )
            )
        }
        // The Camera IO section depends only on camera parameters, not on access flags, and is
        // skipped when parameters are null.
        camera.cameraParameters?.let {
            val showInputs =
                it.cameraActiveSettings.cameraIO?.default?.inputs?.isNotEmpty() == true
            val showOutputs =
                it.cameraActiveSettings.cameraIO?.default?.outputs?.isNotEmpty() == true
            // A single CameraIO header is added when either inputs or outputs are non-empty. For
            // example, no inputs and two outputs still give exactly one header.
            if (showInputs) {
                items.add(CameraSettingsItem.HeaderItem(getString(R.string.CameraIO)))
            } else if (showOutputs) {
                items.add(CameraSettingsItem.HeaderItem(getString(R.string.CameraIO)))
            }
            if (showInputs) {

                // showInputs is true only when cameraIO was non-null, so the !! here is reached
                // only in that case. Alert throttle, mode, level, notification and calendar data
                // are shared with the Outputs row.
                items.add(
                    CameraSettingsItem.CameraIOItems(
                        title = getString(R.string.Inputs),
                        cameraIOArray = it.cameraActiveSettings.cameraIO!!.default.inputs,
                        cameraIOConfigElementHashMap = it.cameraActiveSettings.cameraIOInputConfig,
                        alertThrottleTypes = camera.settings.alertThrottleTypes,
                        alertThrottleHourLimits = camera.settings.alertThrottleHourLimits,
                        alertThrottleSeconds = camera.settings.alertThrottleSeconds,
                        alertModes = camera.settings.alertModes,
                        alertLevels = camera.settings.alertLevels,
                        notificationsList = camera.settings.alertNotifications,
                        calendars = it.cameraUserSettings.cameraScheduledAlerts,
                    )
                )
            }
            // Unlike the Inputs row, the Outputs row also receives the current output state, the
            // camera id, and a video channel that is null when outputIndex is -1.
            if (showOutputs) {
                items.add(
                    CameraSettingsItem.CameraIOItems(
                        title = getString(R.string.Outputs),
                        cameraIOArray = it.cameraActiveSettings.cameraIO!!.default.outputs,
                        cameraIOConfigElementHashMap = it.cameraActiveSettings.cameraIOOutputConfig,
                        cameraIOOutputStateHashMap = it.cameraActiveSettings.cameraIOOutputState.current,
                        alertThrottleTypes = camera.settings.alertThrottleTypes,
                        alertThrottleHourLimits = camera.settings.alertThrottleHourLimits,
                        alertThrottleSeconds = camera.settings.alertThrottleSeconds,
                        alertModes = camera.settings.alertModes,
                        alertLevels = camera.settings.alertLevels,
                        notificationsList = camera.settings.alertNotifications,
                        calendars = it.cameraUserSettings.cameraScheduledAlerts,
                        cameraIOVideoChannel = if (args.outputIndex == -1) null else args.outputIndex,
                        cameraId = camera.id
                    )
                )
            }
        }

        // An untitled header is always added as a spacer, whether or not the delete action follows
        // it.
        items.add(CameraSettingsItem.HeaderItem(""))
        // Delete depends only on canAccessRemote, so it can appear for cloud cameras too; the
        // confirmation text travels with the item.
        if (showDelete) {
            items.add(
                CameraSettingsItem.ActionItem(
                    getString(R.string.DeleteCamera),
                    getString(R.string.DeleteCameraConfirmation)
                )
            )
        }

        // Set the data
        adapter.items.clear()
        // The adapter's contents are replaced as a whole and every row is rebound; there is no
        // per-row diffing, so a tapped row's state is redrawn from the new items.
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Log tag used by onSelected.
         */
        const val TAG = "SettingsFragment"
    }

}

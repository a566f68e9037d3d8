/*
 * Lets the user pick a time range, download type, playback speed, notes, timestamp region and
 * description for one camera, then sends a download request through SaveVideoVM. On first
 * creation, initData seeds the view model from navigation arguments or asks it to load an
 * interval, which comes back through intervalState. Picking a new start or end time caps the range
 * to 8 hours and asks the view model to check availability. The videosState result narrows
 * availableDownloadTypes and rebuilds the option rows. Intervals are kept in UTC in the view model
 * and shifted by the camera offset only for display.
 */
package com.lornelix.core.ui.history_browser.save

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util2.DataState
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.text_field.EenTextField
import com.lornelix.core.data_manager.SessionManager
import app.ui.binding.SaveVideoBinding
import com.lornelix.core.model.history_browser.Video
import com.lornelix.core.model.history_browser.VideoInterval
import h.d.a.c0.e.download.body.DownloadVideoBody
import com.lornelix.core.ui.history_browser.save.playback_speed.PlaybackSpeedOption
import history.browser.util.DateTimeUtil
import history.save.SaveVideoFragmentDirections
import com.lornelix.core.ui.user.helpers.DateTimePickerDialog
import com.lornelix.core.util.FirebaseEventsUtil
import com.lornelix.mobotix.android.R
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class SaveVideoFragment : Fragment(), EenToolbar.Listener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so view code must run only while the view exists.
     */
    private var _binding: SaveVideoBinding? = null
    val binding get() = _binding!!
    /**
     * Nullable, so each use either falls back (empty camera name, default retention, zero offset)
     * or aborts, as createDownloadBody does by returning null.
     */
    private val args: SaveVideoFragmentArgs? by navArgs()
    private val viewModel: SaveVideoVM by viewModels()
    /**
     * Parses the start and end strings of the Video items returned by the availability check, down
     * to milliseconds.
     */
    private var timestampFormat = DateTimeFormat.forPattern("yyyyMMddHHmmss.SSS")
    /**
     * Used when the arguments carry no retention, making the earliest pickable time now minus 7
     * days.
     */
    private val DEFAULT_RETENTION_DAYS = 7
    /**
     * Starts as every enum value and is replaced after each successful availability check; it
     * drives which option rows are visible and the fallback in getSelectedVideoTypeOrAssignNew.
     * Every array assigned to it here is non-empty, so index 0 is always present.
     */
    private var availableDownloadTypes = DownloadType.values()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SaveVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        // Must run before the init functions below, because they read the timezone, interval and
        // other state it seeds into the view model.
        initData()
        binding.toolbar.setHeaderText(args?.cameraName ?: "")
        // Runs before initDescription: on first creation the stored type is null, so
        // selectVideoOption assigns one and writes a default description, which initDescription
        // then keeps.
        initVideoOptions(view.context)
        initDates()
        initPlaybackSpeed()
        initNotes()
        initTimestampRegion()
        initDescription(view)
        // Registered last; LiveData delivers its latest value to a new observer, so after the view
        // is recreated each handler runs again with the last stored state.
        initObservers(view)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone; any later binding access throws.
        _binding = null
    }

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    override fun onTextButtonClick() {
        downloadVideo()
    }

    /**
     * The getter reads the view model and falls back to an empty string. The setter writes both
     * the text field and the view model, so either side can be restored from the other.
     */
    private var description: String
        get() = viewModel.description ?: ""
        set(value) {
            binding.descriptionHolder.setValue(value)
            viewModel.description = value
        }

    /**
     * Keeps the stored type while it is still offered, otherwise takes the first available one.
     * For example, a stored VIDEO with available [BUNDLE, PREVIEW_TIMELAPSE] yields BUNDLE.
     */
    private fun getSelectedVideoTypeOrAssignNew(): DownloadType {
        val selectedType = viewModel.downloadType ?: availableDownloadTypes[0]
        return if (availableDownloadTypes.contains(selectedType)) {
            selectedType
        } else {
            availableDownloadTypes[0]
        }
    }

    private fun initData() {
        // Only the first view creation seeds the view model; later recreations keep whatever the
        // user has already changed.
        if (viewModel.isInitialized) {
            return
        } else {
            viewModel.isInitialized = true
        }
        viewModel.timezone = args?.timezone
        // An interval passed in the arguments is used directly. Otherwise the view model loads one
        // from the camera id and timestamp, and the result arrives through intervalState.
        args?.videoInterval?.let {
            viewModel.videoInterval = it
        } ?: run {
            viewModel.loadVideoInterval(args?.cameraId, args?.timestamp)
        }
    }

    private fun initDates() {
        // The dates are shown now only when the interval came from the arguments; otherwise they
        // are filled in when intervalState succeeds.
        if (args?.videoInterval != null) {
            refreshDatesValues()
        }
        // The pick range is computed once, when the view is set up, and stays fixed while the
        // screen is open.
        val maxPickTime =
            DateTime.now().millis
        val minPickTime = DateTime.now().minusDays(
            args?.retentionDays ?: DEFAULT_RETENTION_DAYS
        ).millis
        binding.startTimeRow.setOnClickListener {
            // The picker shows the camera-local time, and the chosen time is converted back to
            // UTC. The current end is kept and the range is capped to 8 hours counted from the
            // start. The new interval only goes to the availability check; the date rows refresh
            // when videosState reports success.
            DateTimePickerDialog.Companion().newInstance(
                getLocalizedTime(viewModel.videoInterval.start),
                maxPickTime,
                minPickTime,
                false, { time, _ ->
                    val newValidVideoInterval = createVideoIntervalMax8H(
                        startTime = getUTC(time),
                        endTime = viewModel.videoInterval.end
                    )

                    // The validity rule lives in VideoInterval; an invalid result only shows a
                    // toast and keeps the previous interval.
                    if (newValidVideoInterval.isValid) {
                        checkVideoAvailability(newValidVideoInterval)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.StartTimeBeforeEnd),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }).show(parentFragmentManager, "TimePickerDialog")
        }
        binding.endTimeRow.setOnClickListener {
            // The same flow as the start row, but with fromStart = false, so an over-long range
            // keeps the picked end and moves the start.
            DateTimePickerDialog.Companion().newInstance(
                getLocalizedTime(viewModel.videoInterval.end),
                maxPickTime,
                minPickTime,
                false, { time, _ ->
                    val newValidVideoInterval = createVideoIntervalMax8H(
                        startTime = viewModel.videoInterval.start,
                        endTime = getUTC(time),
                        fromStart = false
                    )
                    if (newValidVideoInterval.isValid) {
                        checkVideoAvailability(newValidVideoInterval)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.StartTimeBeforeEnd),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }).show(parentFragmentManager, "TimePickerDialog")
        }
    }

    /**
     * This function allow to get time from server in UTC (seek bar time).
     * Not in user's set timezone(seek bar time + users timezone offset = UTC).
     * UTC is only for business logic.
     **/
    private fun getUTC(time: DateTime) = time.plusSeconds(-1 * (args?.cameraTimezoneOffset ?: 0))

    /**
     * This function allow to get "local" time only to use it for showing user the time in correct timezone.
     * Not for business logic, for calculation etc. !
     **/
    private fun getLocalizedTime(time: DateTime) = time.plusSeconds(args?.cameraTimezoneOffset ?: 0)


    private fun initNotes() {
        // The notes screen returns its text under "notes_result_data_key"; a missing value is
        // stored as an empty string.
        setFragmentResultListener("notes_result_key") { _, bundle ->
            val notes = bundle.getString("notes_result_data_key")
            viewModel.notes = notes ?: ""
            binding.notesRow.setValue(viewModel.notes)
        }

        binding.notesRow.setOnClickListener {
            findNavController().navigate(
                SaveVideoFragmentDirections.createNotesAction(
                    viewModel.notes
                )
            )
        }
        // Shows the stored notes right away, which also restores them after the view is recreated.
        binding.notesRow.setValue(viewModel.notes)
    }

    private fun initPlaybackSpeed() {
        // The same key names both the request and the bundle entry. The bundle must hold a
        // PlaybackSpeedOption under it, or the non-null cast throws.
        setFragmentResultListener(
            "playback_speed_result_key"
        ) { _, bundle ->
            val playbackSpeed =
                bundle.getSerializable("playback_speed_result_key")
                        as PlaybackSpeedOption
            viewModel.playbackSpeed = playbackSpeed
            binding.speedRow.setValue(playbackSpeed.label)
        }

        binding.speedRow.setOnClickListener {
            findNavController().navigate(
                SaveVideoFragmentDirections.createPlaybackSpeedAction(viewModel.playbackSpeed)
            )
        }
        binding.speedRow.setValue(viewModel.playbackSpeed.label)
    }

    private fun initTimestampRegion() {
        // The returned timezone may be null and is stored as is.
        setFragmentResultListener("timezone_result_key") { _, bundle ->
            viewModel.timezone = bundle.getString("timezone_result_data_key")
            binding.timezoneRow.setValue(viewModel.timezone)
        }
        binding.timezoneRow.setValue(viewModel.timezone)
        // The switch only toggles the row's visibility; whether a region is sent is read from the
        // switch state in createDownloadBody.
        binding.timestampSwitchRow.setOnCheckedChangeListener { _, isChecked ->
            binding.timezoneRow.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.timezoneRow.setOnClickListener {
            findNavController().navigate(
                SaveVideoFragmentDirections.createTimezoneAction(viewModel.timezone ?: "")
            )
        }
    }

    /**
     * While loading, the Save button is disabled so no second request starts, and the overlay and
     * its animation are shown.
     */
    private fun changeLoadingState(isLoading: Boolean) {
        binding.toolbar.setTextBtnEnabled(!isLoading)
        binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.loadingImageView.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.loadingImageView.startAnimation()
        } else {
            binding.loadingImageView.stopAnimation()
        }
    }

    /**
     * With no user pattern, the format becomes "MMM dd HH:mm:ss". Both rows show camera-local
     * time.
     */
    private fun refreshDatesValues() {
        val user = SessionManager.user
        val pattern = user?.timestampPattern ?: "HH:mm:ss"
        val format = "$DATE_FORMAT $pattern"
        binding.startTimeRow.setValue(getLocalizedTime(viewModel.videoInterval.start).toString(format))
        binding.endTimeRow.setValue(getLocalizedTime(viewModel.videoInterval.end).toString(format))
    }

    private fun downloadVideo() {
        // The event is logged before the body is built, so if createDownloadBody returns null (no
        // args or camera id) the method returns silently after logging.
        if (viewModel.videoInterval.isValid) {
            FirebaseEventsUtil.logEvent(FirebaseEventsUtil.EventType.HISTORY_BROWSER_DOWNLOAD_REQUEST)
            viewModel.downloadVideo(createDownloadBody() ?: return)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.WrongTimestamps),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Collects the current view model and switch state into one request; start and end are
     * converted from the UTC interval by DateTimeUtil.
     */
    private fun createDownloadBody(): DownloadVideoBody? {
        val binding = binding
        val args = args ?: return null
        val cameraId = args.cameraId ?: return null
        val start = DateTimeUtil.INSTANCE.toTimestamp(viewModel.videoInterval.start)
        val end = DateTimeUtil.INSTANCE.toTimestamp(viewModel.videoInterval.end)
        val isTimestamps = binding.timestampSwitchRow.isChecked
        // With the switch off, isTimestamps is false and the region is sent as an empty string.
        val timestampRegion =
            if (binding.timestampSwitchRow.isChecked) viewModel.timezone
            else ""
        val selectedVideoTypeName = viewModel.downloadType?.typeName
        // Only PREVIEW_TIMELAPSE uses the chosen speed; every other type sends 1.
        val playbackSpeed = if (viewModel.downloadType == DownloadType.PREVIEW_TIMELAPSE) {
            viewModel.playbackSpeed.speed
        } else {
            1
        }
        val note = viewModel.notes
        val description = description
        return DownloadVideoBody(
            cameraId,
            start,
            end,
            isTimestamps,
            timestampRegion,
            selectedVideoTypeName,
            playbackSpeed,
            note,
            description
        )
    }

    private fun initObservers(view: View) {
        // Each emission first clears loading, and a Loading state turns it back on, so the spinner
        // reflects only the latest state.
        viewModel.downloadState.observe(viewLifecycleOwner) {
            changeLoadingState(false)
            when (it) {
                is DataState.Success -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.video_request_sent),
                        Toast.LENGTH_LONG
                    )
                        .show()
                    // Once the request is accepted, the screen closes.
                    activity?.onBackPressed()
                }
                is DataState.Error -> handleError(it.throwable)
                is DataState.Loading -> changeLoadingState(true)
            }
        }

        // Emits the results of checkVideoAvailability.
        viewModel.videosState.observe(viewLifecycleOwner) {
            changeLoadingState(false)
            when (it) {
                is DataState.Success -> {
                    // The checked interval is now the selected one.
                    refreshDatesValues()
                    // Recomputes the offered download types from the recordings found in the
                    // checked interval.
                    calculateAvailableDownloadTypes(
                        view.context,
                        it.data
                    )
                }

                is DataState.Error -> handleError(it.throwable)
                is DataState.Loading -> changeLoadingState(true)
            }
        }

        // Emits the result of loadVideoInterval, used only when no interval came in the arguments.
        viewModel.intervalState.observe(viewLifecycleOwner) {
            changeLoadingState(false)
            when (it) {
                is DataState.Success -> {
                    // Stores the loaded interval, then rebuilds the options, dates and
                    // description; an existing description is kept.
                    viewModel.videoInterval = it.data
                    initVideoOptions(view.context)
                    refreshDatesValues()
                    description = viewModel.description ?: createDescription(view.context)
                }

                is DataState.Error -> {
                    handleError(it.throwable)
                    // Without an interval the screen cannot work, so it closes after showing the
                    // error.
                    activity?.onBackPressed()
                }

                is DataState.Loading -> changeLoadingState(true)
            }
        }
    }

    private fun initDescription(view: View) {
        // Keeps any stored description and only builds a default when none exists.
        description = viewModel.description ?: createDescription(view.context)
        binding.descriptionHolder.setListener(object : EenTextField.Listener {
            override fun onTextChanged(text: String) {
                // Writes each edit through the setter, so the view model always holds the typed
                // text.
                description = text
            }

        })
    }

    /**
     * Rows are hidden first, then only rows for available types are made visible here.
     */
    private fun initVideoOptions(context: Context) {
        // Selects a type first, then hides every row and shows only the available ones.
        selectVideoOption(context, getSelectedVideoTypeOrAssignNew())
        listOf(
            binding.videoSelectionRow,
            binding.bundleSelectionRow,
            binding.previewTimelapseSelectionRow
        ).forEach { row ->
            row.visibility = View.GONE
            // Each row's click maps it to its type; the VIDEO fallback is never reached for the
            // three rows listed.
            row.setOnClickListener {
                selectVideoOption(
                    context, when (row) {
                        binding.videoSelectionRow -> DownloadType.VIDEO
                        binding.bundleSelectionRow -> DownloadType.BUNDLE
                        binding.previewTimelapseSelectionRow -> DownloadType.PREVIEW_TIMELAPSE
                        else -> DownloadType.VIDEO
                    }
                )
            }
        }
        // The else branch covers any enum members beyond the three shown rows.
        availableDownloadTypes.forEach { downloadType ->
            when (downloadType) {
                DownloadType.VIDEO -> binding.videoSelectionRow.visibility = View.VISIBLE
                DownloadType.BUNDLE -> binding.bundleSelectionRow.visibility = View.VISIBLE
                DownloadType.PREVIEW_TIMELAPSE -> binding.previewTimelapseSelectionRow.visibility =
                    View.VISIBLE

                else -> {}
            }
        }
    }

    /**
     * Returns oldDescription when given; the calls here pass none. The default is "<type name>
     * <camera name> <local start>" in 24-hour or am/pm form, following the device setting. A null
     * type or camera name appears as "null" in the template.
     */
    private fun createDescription(context: Context, oldDescription: String? = null): String {
        if (oldDescription != null) {
            return oldDescription
        }
        return "${viewModel.downloadType?.typeName} ${args?.cameraName} ${
            getLocalizedTime(viewModel.videoInterval.start).let {
                if (android.text.format.DateFormat.is24HourFormat(context)) DateTimeUtil.INSTANCE.convertToYYYYMMDDhhmmss(it)
                else DateTimeUtil.INSTANCE.convertToYYYYMMDDhhmmssa(it)
            }
        }"
    }

    private fun selectVideoOption(context: Context, downloadType: DownloadType) {
        // The speed header and row stay visible only for PREVIEW_TIMELAPSE.
        val videoHeaderViews: MutableList<ViewGroup> = mutableListOf(
            binding.speedHeader,
            binding.speedRow
        )
        videoHeaderViews.forEach {
            it.visibility = View.GONE
        }
        val videoRows = listOf(
            binding.videoSelectionRow,
            binding.bundleSelectionRow,
            binding.previewTimelapseSelectionRow
        )
        // Clears every row so exactly one row ends up selected.
        videoRows.forEach {
            it.isSelected = false
        }
        when (downloadType) {
            DownloadType.VIDEO -> binding.videoSelectionRow.isSelected = true
            DownloadType.BUNDLE -> binding.bundleSelectionRow.isSelected = true
            DownloadType.PREVIEW_TIMELAPSE -> {
                binding.previewTimelapseSelectionRow.isSelected = true
                videoHeaderViews.forEach {
                    it.visibility = View.VISIBLE
                }
            }

            else -> {}
        }

        // The previous type is read before the overwrite. The default description is regenerated
        // only when the type actually changes, and that replaces any text the user typed.
        val selectedVideoTypeName = viewModel.downloadType
        viewModel.downloadType = downloadType
        // Refresh default description on change
        if (selectedVideoTypeName != downloadType) {
            description = createDescription(context)
        }
    }

    private fun handleError(throwable: Throwable) {
        // Maps the view model's own failure types to specific messages; any other throwable gets
        // the generic one.
        val errorMsg = when (throwable) {
            is SaveVideoVM.NoVideoFound -> getString(R.string.VideoNotFound)
            is SaveVideoVM.DownloadFailed -> getString(R.string.exo_download_failed)
            else -> getString(R.string.genericError)
        }
        Toast.makeText(
            requireContext(),
            errorMsg,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun checkVideoAvailability(interval: VideoInterval) {
        // Without a camera id nothing happens and no feedback is shown.
        args?.cameraId?.let { viewModel.checkVideoAvailability(it, interval) }
    }

    private fun calculateAvailableDownloadTypes(context: Context, videos: List<Video>) {
        // Each returned Video becomes an interval parsed with timestampFormat.
        val intervals = videos.map {
            VideoInterval(
                start = DateTimeUtil.INSTANCE.parse(it.start, timestampFormat),
                end = DateTimeUtil.INSTANCE.parse(it.end, timestampFormat)
            )
        }
        val selectedInterval = viewModel.videoInterval
        // The interval counts as full only when exactly one recording covers the whole selection,
        // with milliseconds dropped and strict comparisons. For example, a recording from
        // 09:00:00.500 to 11:00:00.200 becomes 09:00:00 to 11:00:00. A selection starting exactly
        // at 09:00:00 is then not full, because isBefore fails on equal times.
        val isFullInterval = when {
            intervals.size == 1 -> {
                val iniInterval = intervals[0]
                val isFullStart =
                    iniInterval.start.minusMillis(iniInterval.start.millisOfSecond)
                        .isBefore(selectedInterval.start)
                val isFullEnd = iniInterval.end.minusMillis(iniInterval.end.millisOfSecond)
                    .isAfter(selectedInterval.end)
                isFullStart && isFullEnd
            }

            else -> false
        }
        // There are parts when some recordings exist but no single one covers the selection.
        val hasParts = intervals.isNotEmpty() && !isFullInterval
        // A full interval allows all types, parts allow BUNDLE and PREVIEW_TIMELAPSE, and no
        // recordings allow only PREVIEW_TIMELAPSE.
        val availableTypes = when {
            isFullInterval -> DownloadType.values()
            hasParts -> arrayOf(DownloadType.BUNDLE, DownloadType.PREVIEW_TIMELAPSE)
            else -> arrayOf(DownloadType.PREVIEW_TIMELAPSE)
        }
        availableDownloadTypes = availableTypes
        // Rebuilds the rows; a selected type that is no longer offered falls back to the first
        // available one.
        initVideoOptions(context)
    }


    /**
     * Maximum interval is 8 hours. If interval is longer than 8 hours,
     * shorter of two timestamps is used and another value is recalculated.
     *
     * @param startTime start date
     * @param endTime end date
     * @param fromStart when we change starting date,
     * ending date will be recalculated, when ending date is set starting date is recalculated.
     */
    private fun createVideoIntervalMax8H(
        startTime: DateTime,
        endTime: DateTime,
        fromStart: Boolean = true,
    ): VideoInterval {
        // For example, 08:00 to 18:00 exceeds 8 hours: fromStart gives 08:00 to 16:00, otherwise
        // 10:00 to 18:00. Exactly 8 hours, or a start after the end, passes through unchanged and
        // is left to isValid.
        return if (startTime.plusHours(8).isBefore(endTime)) {
            if (fromStart) {
                VideoInterval(start = startTime, end = startTime.plusHours(8))
            } else {
                VideoInterval(start = endTime.minusHours(8), end = endTime)
            }
        } else {
            VideoInterval(start = startTime, end = endTime)
        }
    }

    companion object {
        /**
         * The month-and-day prefix that refreshDatesValues joins with the user's time pattern.
         */
        const val DATE_FORMAT = "MMM dd"
    }
}

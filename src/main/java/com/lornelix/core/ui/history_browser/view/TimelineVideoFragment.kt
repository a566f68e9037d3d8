/*
 * Plays either live video or a recorded event range for the selected camera in a PlayerView that
 * the fragment builds itself, and publishes the current playback time to the shared
 * HistoryBrowserViewModel. onViewCreated reads the optional event range, registers view-model
 * observers and a network callback, builds the player, and then starts a 100 ms timer that turns
 * player position into wall-clock time using the shared start and end fields. initPlayer is the
 * single rebuild path: camera or viewport changes, a returning network and error retries all
 * release the current player and create a new one. In event mode the old player's position is
 * carried into the new range, so playback resumes where it stopped.
 */
package com.lornelix.core.ui.history_browser.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lornelix.core.data_manager.SessionManager
import app.ui.binding.TimelineVideoBinding
import com.lornelix.core.model.history_browser.EventTimestamp
import com.lornelix.core.ui.history_browser.NoWifiDialog
import app.briderio.video.BriderioVideoController
import history.browser.util.DateTimeUtil
import com.lornelix.core.ui.history_browser.viewmodel.HistoryBrowserViewModel
import com.lornelix.core.util.DeviceStatusBitmaskUtil
import app.util2.BriderioSize
import com.lornelix.core.util.FirebaseEventsUtil
import com.lornelix.core.util.NetworkingUtil
import app.util2.ServiceLocator
import app.network.ServerSettings
import com.lornelix.eensdk.android.media.MediaItem
import com.lornelix.eensdk.android.model.EENMediaPlayerPlaybackState
import app.player.view.PlayerView
import com.lornelix.mobotix.android.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.video.VideoSize
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/**
 * Fragment class for video timeline.
 * */
internal class TimelineVideoFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: TimelineVideoBinding? = null
    private val binding get() = _binding!!

    private val viewModel: HistoryBrowserViewModel by activityViewModels()
    /**
     * Set by initTimestamp and read by getTimestampPattern when the timer formats live timestamps.
     */
    private lateinit var timestampPattern: String

    //timestamp to get video from
    private var eventTimestamp: EventTimestamp? = null

    /**
     * Replaced on every initPlayer and set to null in onDestroyView; networkCallback treats null
     * as meaning there is no view to rebuild.
     */
    private var player: PlayerView? = null
    /**
     * Null until selectedCamera first emits; the error toast, the retry and the loading indicator
     * all check it.
     */
    private var cameraStatus: DeviceStatusBitmaskUtil.CameraStatus? = null
    private var cameraId: String? = null
    /**
     * Id handed to both the live and the playback media builders.
     */
    private var actualCompositeId: String? = null
    /**
     * Last viewport seen, so the observer can rebuild only on a real change.
     */
    private var viewportId: String? = null
    // Retry count kept across player rebuilds.
    private var playerRetryCount = 0

    private val compositeDisposable = CompositeDisposable()
    /**
     * Set only in event mode; while it is null, checkStop does nothing.
     */
    private var end: DateTime? = null
    /**
     * Wall-clock time at player position zero: in live mode it is UTC now plus the camera offset
     * in seconds, and in event mode it is the parsed event start.
     */
    private var start = DateTime.now()
    private lateinit var briderioVideoController: BriderioVideoController
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    companion object {
        // Pattern used by timestampFormatter to parse timestamps
        const val PLAYBACK_TIMESTAMP_PATTERN = "yyyyMMddHHmmss.SSS"

        const val DATE_PATTERN = "YYYY-MM-dd"
        const val EVENT_TIMESTAMP_KEY = "event_timestamp_key"
        /**
         * Parses event bounds written as fourteen date-time digits, a dot, and three millisecond
         * digits.
         */
        val timestampFormatter: DateTimeFormatter = DateTimeFormat.forPattern(
            PLAYBACK_TIMESTAMP_PATTERN
        )

        /**
         * A null argument selects live mode; the key is always stored, so initExtras reads back
         * null in that case.
         */
        fun newInstance(eventTimestamp: EventTimestamp? = null): TimelineVideoFragment {
            val fragment = TimelineVideoFragment()
            val args = Bundle()
            args.putParcelable(EVENT_TIMESTAMP_KEY, eventTimestamp)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = TimelineVideoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first because initView, the observers and initPlayer all branch on
        // eventTimestamp.
        initExtras()

        initView()
        initViewModel(view.context)
        initController()
        // The ids are recorded before the view lifecycle reaches STARTED, when the observers
        // receive their first value, so that first emission matches and causes no second build.
        cameraId = viewModel.selectedCameraId.value
        viewportId = viewModel.selectedViewportId.value

        initInternetCallback(view.context)
        // Needs briderioVideoController from initController and, in live mode, a cameraTimezone
        // value already present.
        initPlayer(view.context)
        initTimer()

        // The timer's first tick comes 100 ms later, so timestampPattern is set before
        // setTimestamp reads it.
        initTimestamp()
    }

    private fun initExtras() {
        arguments?.let {
            if (it.containsKey(EVENT_TIMESTAMP_KEY)) {
                eventTimestamp = it.getParcelable(EVENT_TIMESTAMP_KEY)
            }
        }
        actualCompositeId = viewModel.actualCompositeId
    }

    private fun initTimestamp() {
        val user = SessionManager.user
        timestampPattern = user?.timestampPattern ?: "HH:mm:ss"
    }

    /**
     * Tap-to-toggle exists only in event mode. A tap pauses when the player wants to play;
     * otherwise it shows the Wi-Fi dialog if one is needed, and both of its callbacks resume
     * playback.
     */
    private fun initView() {
        if (eventTimestamp != null) {
            viewModel.isPlaying.postValue(true)
            binding.clickArea.setOnClickListener { view ->
                player?.simpleExoPlayer?.let {
                    if (it.playWhenReady) {
                        pause()
                    } else {
                        val noWifiCallBack = NoWifiDialog.createIfNeeded(view.context, false,
                            true,
                            object : NoWifiDialog.Callback {
                                //Play anyway
                                override fun proceedAnyway() {
                                    play()
                                }

                                override fun dialogNotNeeded() {
                                    play()
                                }
                            })

                        // A null dialog means none was created, so nothing is shown here.
                        noWifiCallBack?.show()
                    }
                }
            }
        }
    }

    private fun initController() {
        // Created once per view and shared by every player that initPlayer builds later.
        briderioVideoController = BriderioVideoController(requireContext(), viewModel)
        scaleGestureDetector = ScaleGestureDetector(
            requireContext(),
            briderioVideoController.BriderioPinchListener()
        )
    }

    private fun initViewModel(context: Context) {
        viewModel.selectedCamera.observe(viewLifecycleOwner) { item ->
            this.cameraStatus = if (eventTimestamp == null) {
                item.cameraInformation?.cameraStatus?.let {
                    DeviceStatusBitmaskUtil.getCameraStatus(
                        it.toLong()
                    )
                } ?: DeviceStatusBitmaskUtil.CameraStatus.ONLINE
            } else {
                DeviceStatusBitmaskUtil.CameraStatus.ONLINE
            }

            // For any status other than ONLINE, the loading indicator is cleared, playback pauses
            // and the status label shows the reason.
            cameraStatus?.let { cameraStatus ->
                if (cameraStatus != DeviceStatusBitmaskUtil.CameraStatus.ONLINE) {
                    viewModel.isLoading.postValue(false)
                    player?.pause()
                    showStatus(context, cameraStatus)
                }
            }
        }

        // Only live mode follows the timezone, because in event mode start belongs to the event
        // range.
        viewModel.cameraTimezone.observe(viewLifecycleOwner) {
            if (eventTimestamp == null) {
                val date = DateTime(DateTimeZone.UTC)
                start = date.plusSeconds(it)
            }
        }

        // A new camera needs a new stream, so the player is rebuilt only when the id really
        // changes.
        viewModel.selectedCameraId.observe(viewLifecycleOwner) { valid ->
            if (valid != cameraId) {
                cameraId = valid
                initPlayer(context)
            }
        }

        // A newly selected viewport is played dewarped in a new player.
        viewModel.selectedViewportId.observe(viewLifecycleOwner) { id ->
            if (id != viewportId) {
                viewportId = id
                initPlayer(context)
            }
        }

        // A tap on the dewarped view still pauses or resumes event playback.
        viewModel.touchEvent.observe(viewLifecycleOwner) { event ->
            briderioVideoController.initBriderioGestures(
                event,
                scaleGestureDetector
            ) { binding.clickArea.performClick() }
        }
    }

    /**
     * The network callback is unregistered and the timer is stopped before the player is released.
     * clear, unlike dispose, leaves the container usable when a new view adds a timer again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        NetworkingUtil.unregisterNetworkCallback(context, networkCallback)
        compositeDisposable.clear()
        player?.release()
        player = null

        viewModel.isLoading.postValue(false)
        _binding = null
    }

    private fun showStatus(
        context: Context,
        status: DeviceStatusBitmaskUtil.CameraStatus,
    ) {
        binding.cameraStatus.visibility = View.VISIBLE
        // The status supplies both the string resource and the colour resource.
        binding.cameraStatus.text = context.getString(status.description)
        binding.cameraStatus.setTextColor(ContextCompat.getColor(context, status.tint))
    }

    /**
     * Attached to every media item built in initPlayer, and used only to tell the user about
     * failures.
     */
    private val eventCallback = object : Player.Listener {

        override fun onPlayerError(error: PlaybackException) {

            // No toast while the status is unknown, or in live mode when the camera is offline,
            // since the status label already explains it. In ExoPlayer, type 1 is the renderer
            // error type and gets the resolution message.
            if (!(cameraStatus == null || (eventTimestamp == null && cameraStatus != DeviceStatusBitmaskUtil.CameraStatus.ONLINE))) {
                if ((error as? ExoPlaybackException)?.type == 1) {

                    Toast.makeText(
                        context,
                        "Video playback not possible, the resolution is too high for your mobile device",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        "Failed to load video",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun initInternetCallback(context: Context) {
        // Resetting to zero makes the callback skip its first availability report after this
        // registration.
        networkCallback.resetAvailableCount()
        NetworkingUtil.registerNetworkCallback(context, networkCallback)
    }

    /**
     * Ticks on the main thread every 100 ms. Each tick checks for the end of the range, then
     * publishes either an event DateTime or a formatted live timestamp.
     */
    private fun initTimer() {
        compositeDisposable.add(
            Observable.interval(
                100L,
                TimeUnit.MILLISECONDS
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe {
                    player?.simpleExoPlayer?.let { exoPlayer ->
                        exoPlayer.currentPosition.toInt().let { currentPosition ->
                            checkStop(currentPosition)

                            if (eventTimestamp != null) {
                                // Example: with a local offset of 3600 s and a position of 2500
                                // ms, the posted time is start plus 1 h 2.5 s.
                                val localTimezoneOffset = DateTimeUtil.INSTANCE.localTimeZoneOffset(this.start)
                                this.viewModel.currentDateTime.postValue(
                                    this.start.plusSeconds(localTimezoneOffset)
                                        .plusMillis(currentPosition)
                                )
                            } else {
                                setTimestamp(currentPosition)
                            }
                        }
                    }
                }
        )
    }

    /**
     * Ends 500 ms early: with end at start+60 s, position 59400 gives start+59.9 s, which is not
     * past the end, while position 59600 gives start+60.1 s, which posts isPlaybackEnded.
     */
    private fun checkStop(currentPosition: Int) {
        end?.let {
            val dateTime = this.start.plusMillis(currentPosition + 500)
            if (dateTime.isAfter(it)) {
                viewModel.isPlaybackEnded.postValue(true)
            }
        }
    }

    // Publishes the formatted playback time
    private fun setTimestamp(currentPosition: Int) =
        lifecycleScope.launch(Dispatchers.Default) {

            // The timer calls this only in live mode, where the offset is 0 because start already
            // includes the camera offset, and the pattern is the bare timestampPattern.
            val date = this@TimelineVideoFragment.start.plusMillis(currentPosition)
            val timezoneOffset = if (eventTimestamp == null) 0 else viewModel.cameraTimezone.value!!

            val formattedDate = date.plusSeconds(timezoneOffset)

            val timestamp = formattedDate.toString(
                this@TimelineVideoFragment.getTimestampPattern(
                    this@TimelineVideoFragment.eventTimestamp
                )
            )

            this@TimelineVideoFragment.viewModel.timestampText.postValue(timestamp)
        }

    private fun initPlayer(context: Context) {
        // The loading state is raised at once and is cleared later by the player state listener or
        // by an offline status.
        viewModel.isLoading.postValue(true)

        // Kept so its playback position can still be read after the view is swapped out.
        val oldDewarpedPlayer = player
        player?.release()
        binding.videoContainer.removeView(player)

        player = PlayerView(context).apply {
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            this.elevation = 0f
            binding.cameraStatus.bringToFront()
        }
        binding.videoContainer.addView(player)
        // The URL and auth key are fetched again on every build, so a retry uses the current
        // token.
        val ondemandDomain = ServerSettings.brandUrl(SessionManager.user?.brandSubdomain)
        val token = ServiceLocator.apiComponentProvider.apiClient().getAuthKey()

        val builder: MediaItem.Builder

        if (eventTimestamp == null) {
            val date = DateTime(DateTimeZone.UTC)
            // In live mode, cameraTimezone must already hold a value here.
            val timezoneOffset = viewModel.cameraTimezone.value!!
            start = date.plusSeconds(timezoneOffset)
            builder = MediaItem.Builder().forLive(
                id = actualCompositeId,
                baseUrl = ondemandDomain
            )

        } else {

            val currentPosition = oldDewarpedPlayer?.simpleExoPlayer?.currentPosition?.toInt()

            // Moves the range start forward by the old position. Example: if the old player was at
            // 12000 ms, the new start is the event start plus 12 s and end is unchanged. The new
            // player counts from zero, so start plus position still gives the right wall time.
            if (currentPosition != null && currentPosition > 0) {
                val date = DateTime.parse(
                    eventTimestamp!!.start,
                    timestampFormatter
                )

                val processedDate = date.plusMillis(oldDewarpedPlayer.simpleExoPlayer?.currentPosition?.toInt() ?: 0)

                val newStartTime = DateTimeUtil.INSTANCE.toTimestamp(processedDate)
                eventTimestamp = EventTimestamp(
                    newStartTime,
                    eventTimestamp!!.end
                )
            }
            // Parsed again on every build, so start and end always match the eventTimestamp
            // currently in use.
            start = DateTime.parse(
                eventTimestamp!!.start,
                timestampFormatter
            )

            end =
                DateTime.parse(
                    eventTimestamp!!.end,
                    timestampFormatter
                )

            builder = MediaItem.Builder().forPlayback(
                id = actualCompositeId,
                baseUrl = ondemandDomain,
                startTime = start.toDate(),
                endTime = end!!.toDate()
            )
        }

        // The controller turns the builder into the playable item, using the token and the view
        // model.
        val dewarpedPlayer = briderioVideoController.createMediaItem(
            builder,
            token,
            viewModel,
            requireContext()
        )
        dewarpedPlayer.addListener(eventCallback)

        player?.setMediaItem(dewarpedPlayer)

        // Playback starts automatically with the on-screen controls hidden.
        player?.play()
        player?.hideController()

        // The screen size is passed for the looking-around setup on the new player.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels
        // BriderioSize takes height first, then width.
        briderioVideoController.initLookingAround(player, BriderioSize(screenHeight, screenWidth))

        player?.simpleExoPlayer?.addListener(object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                val width = videoSize.width
                val height = videoSize.height

                // Example: 1920x1080 gives 0.5625, which equals 9/16, so nothing is posted;
                // 1280x960 gives 0.75, which is posted unless it is already the stored ratio. The
                // comparison is exact float equality.
                val ratio = height.toFloat() / width.toFloat()
                val isProperAspectRatio =
                    ratio == 9f / 16f || ratio == viewModel.aspectRatio.value
                Log.d("Video", "aspectRatio: $ratio size: $width:$height isProperAspectRatio $isProperAspectRatio")

                if (!isProperAspectRatio) {
                    viewModel.aspectRatio.postValue(ratio)
                }
            }
        })

        player?.simpleExoPlayer?.addListener(object : Player.Listener {
            // State for this player instance only. The retry count starts from the fragment-wide
            // value so the backoff keeps growing across rebuilds, and lastPlayerError starts at
            // build time so an error soon after a build waits.
            var lastPlayerError: Long = System.currentTimeMillis()
            var retryTryCount = playerRetryCount
            var retryJob: Job? = null
            private var progressBarUpdateJob: Job? = null

            // Cancels any pending change first. Showing waits 200 ms, so brief buffering never
            // shows the indicator; hiding is immediate; a value is posted only when it differs.
            private fun updateProgressUI(value: Boolean) {

                progressBarUpdateJob?.cancel()

                progressBarUpdateJob = GlobalScope.launch(Dispatchers.Default) {
                    if (value) {
                        // Delay showing the loading indicator
                        delay(200)
                    }

                    if (viewModel.isLoading.value != value) {
                        viewModel.isLoading.postValue(value)
                    }
                }

                progressBarUpdateJob?.start()
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // An offline camera always hides the indicator, whatever the player reports.
                if (cameraStatus != DeviceStatusBitmaskUtil.CameraStatus.ONLINE) {
                    updateProgressUI(false)
                    return
                }

                // STATE_ENDED is not matched, so the indicator keeps its last value.
                when (playbackState) {
                    Player.STATE_READY ->
                        updateProgressUI(false)
                    Player.STATE_BUFFERING ->
                        updateProgressUI(true)
                    Player.STATE_IDLE -> {
                        updateProgressUI(false)
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
            }

            override fun onPlayerError(error: PlaybackException) {
                // Renderer errors are not retried, because the resolution will not change on a
                // rebuild.
                if ((error as? ExoPlaybackException)?.type == 1) {
                    return
                }

                retry()
            }

            private fun retry() {

                // Only one retry can be pending at a time, and none is started unless the camera
                // is online.
                if (retryJob == null && cameraStatus == DeviceStatusBitmaskUtil.CameraStatus.ONLINE) {
                    retryJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {

                        viewModel.isLoading.postValue(true)

                        // One second per started block of ten retries: counts 0 to 9 wait 1000 ms,
                        // 10 to 19 wait 2000 ms, and 25 waits 3000 ms.
                        val delayTime = 1000 * ((retryTryCount / 10) + 1).toLong()
                        // Errors that come in quick succession wait before the retry.
                        if (lastPlayerError + delayTime > System.currentTimeMillis()) {
                            delay(delayTime)
                        }
                        lastPlayerError = System.currentTimeMillis()

                        // The count is stored on the fragment before the rebuild so the new
                        // player's listener continues from it.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            playerRetryCount = ++retryTryCount
                            initPlayer(context)
                        }
                        retryJob = null
                    }
                    retryJob?.start()
                }
            }
        })
    }

    /**
     * Event mode shows the date, three spaces, then the user's time pattern.
     */
    private fun getTimestampPattern(eventTimestamp: EventTimestamp?): String {
        return if (eventTimestamp != null) {
            "YYYY-MM-dd   $timestampPattern"
        } else {
            timestampPattern
        }
    }

    /**
     * After registration the first onAvailable is skipped; each later one rebuilds the player to
     * reconnect the stream.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        private var availableCount = 0

        fun resetAvailableCount() {
            availableCount = 0
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)

            if (availableCount++ == 0) {
                // Ignore the first availability callback
                return
            }

            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // A null player means the view is gone, so there is nothing to rebuild.
                if (player != null) {
                    context?.let { context ->
                        initPlayer(context)
                    }
                }
            }
        }

        // On loss, the error is reported, playback pauses and loading shows until a later
        // availability rebuilds the player.
        override fun onLost(network: Network) {
            super.onLost(network)
            viewModel.errorMessage.postValue(R.string.NoInternetConnection)
            player?.pause()
            viewModel.isLoading.postValue(true)
        }
    }

    private fun pause() {
        FirebaseEventsUtil.logEvent(FirebaseEventsUtil.EventType.HISTORY_BROWSER_PAUSE_BUTTON_CLICK)

        // Pauses only from a state that is not buffering, paused or stopped, and only then clears
        // both play flags.
        if (player?.playbackState != EENMediaPlayerPlaybackState.Buffering) {
            if (player?.playbackState != EENMediaPlayerPlaybackState.Paused) {
                if (player?.playbackState != EENMediaPlayerPlaybackState.Stopped) {
                    player?.pause()

                    viewModel.isPlaying.postValue(false)
                    viewModel.isPlaybackRequested.postValue(false)
                }
            }
        }
    }

    private fun play() {
        FirebaseEventsUtil.logEvent(FirebaseEventsUtil.EventType.HISTORY_BROWSER_PLAY_BUTTON_CLICK)

        // Does nothing while the player is buffering or already playing; otherwise it resumes and
        // sets both play flags.
        if (player?.playbackState != EENMediaPlayerPlaybackState.Buffering) {
            if (player?.playbackState != EENMediaPlayerPlaybackState.Playing) {
                player?.play()
                viewModel.isPlaying.postValue(true)
                viewModel.isPlaybackRequested.postValue(true)
            }
        }
    }
}

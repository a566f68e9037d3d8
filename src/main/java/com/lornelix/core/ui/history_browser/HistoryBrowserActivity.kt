package com.lornelix.core.ui.history_browser

import android.os.Bundle
import android.widget.Toast
import android.view.MotionEvent
import android.view.animation.OvershootInterpolator
import androidx.activity.viewModels
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.briderio.video.BriderioVideoController
import app.history.timeline.TimelineAdapter
import app.history.timeline.TimelineLoader
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.history_browser.EventTimestamp
import com.lornelix.core.ui.history_browser.controller.PngSpanHandler
import com.lornelix.core.ui.history_browser.save.SaveVideoFragmentArgs
import com.lornelix.core.ui.history_browser.view.TimelineVideoFragment
import com.lornelix.core.ui.history_browser.controller.AnalyticsController
import io.reactivex.disposables.CompositeDisposable
import androidx.navigation.fragment.NavHostFragment
import history.browser.util.DateTimeUtil
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.ui.binding.DeviceAnalyticsBinding
import app.ui.binding.HistoryBrowserBinding
import com.lornelix.core.ui.history_browser.viewmodel.HistoryBrowserViewModel
import com.lornelix.core.util.FirebaseEventsUtil
import com.lornelix.mobotix.android.R
import com.lornelix.talkdown.TalkdownClient
import com.lornelix.talkdown.peer.EenPeerService
import app.history.snackbar.SpeakerBusySnackbar
import app.history.snackbar.SpeakerConnectedSnackbar
import app.history.snackbar.SpeakerDisconnectedSnackbar
import history.browser.util.TimelineGestureTouchListener
import lib.shared.talkdown.state.FailureDetail
import lib.shared.talkdown.state.TalkdownReason
import lib.shared.talkdown.state.TalkdownState
import kotlinx.coroutines.Job

/**
 * Activity of the history browser.
 */
class HistoryBrowserActivity : BaseActivity<HistoryBrowserBinding>() {

	private val viewModel: HistoryBrowserViewModel by viewModels()

	/** Adapter of the timeline strip (binding.timelineRecyclerView). */
	lateinit var timelineAdapter: TimelineAdapter

	/** The analytics overlay (counting values and event icons), inflated into its container. */
	val analyticsBinding: DeviceAnalyticsBinding by lazy {
		DeviceAnalyticsBinding.inflate(layoutInflater, binding.analyticsConstraintLayout, true)
	}

	/** Video availability checks made for the timeline. */
	val videoAvailableHandler = VideoAvailableHandler()

	/** The collectors of the current talkdown client. */
	private val talkdownJobs = mutableListOf<Job>()

	/** Builds the screen from the extras Navigator writes, then starts the video at the asked time (live without one). */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val cameraId = intent.getStringExtra("cameraId")
		viewModel.cameraId = cameraId
		viewModel.selectedCameraId.value = cameraId
		viewModel.actualCompositeId = intent.getStringExtra("composite_id") ?: cameraId
		viewModel.cameraTimezone.value = intent.getIntExtra("cameraTimezone", 0)
		binding.cameraNameTextView.text = intent.getStringExtra("cameraName")
		binding.backImageView.setOnClickListener { finish() }
		viewModel.timestampText.observe(this) { binding.timestampTextView.text = it }
		// Recorded video's time in the camera's zone, as the live label and the timeline's labels show it.
		viewModel.currentDateTime.observe(this) { binding.timestampTextView.text = it.withZone(timelineAdapter.timeZone).toString(DATETIME_PATTERN) }
		viewModel.playback.observe(this) { showVideo(it) }
		viewModel.loadCamera()
		initTimeline()
		binding.saveConstraintLayout.setOnClickListener { openSaveVideo() }
		initPtz()
		initAnalytics()
		initTalkdown()
		initLookAround()
		if (!intent.getBooleanExtra("historyAvailable", true)) binding.timelineConstraintLayout.visibility = View.GONE
		if (savedInstanceState == null) NoWifiDialog.showIfNeeded(this, showDialogAdditionalCheck = { SessionManager.isWifiOnlyEnabled() }) {
			viewModel.playAt(intent.getStringExtra("timestamp")?.let { DateTime.parse(it, DateTimeUtil.DATETIME_FORMATTER.withZoneUTC()) })
		}
	}

	/**
	 * Save video for the recording at the selected time (while live, from [HistoryBrowserViewModel.LIVE_MARGIN_MINUTES]
	 * before now), over this screen until it is done.
	 */
	private fun openSaveVideo() {
		val time = viewModel.selectedTime.value ?: DateTimeUtil.INSTANCE.now().minusMinutes(HistoryBrowserViewModel.LIVE_MARGIN_MINUTES)
		viewModel.findRecording(time) { interval ->
			if (interval == null) return@findRecording Toast.makeText(this, R.string.VideoNotFound, Toast.LENGTH_LONG).show()
			val args = SaveVideoFragmentArgs(viewModel.cameraId, intent.getStringExtra("cameraName"), null,
				DateTimeZone.getDefault().id, interval, cameraTimezoneOffset = intent.getIntExtra("cameraTimezone", 0))
			supportFragmentManager.beginTransaction()
				.add(android.R.id.content, NavHostFragment.create(R.navigation.save_video_nav_graph, args.toBundle()))
				.addToBackStack(null).commit()
		}
	}

	/**
	 * People counting over the video: from the websocket while live, from the analytics history of the day
	 * while recorded video plays, once the camera shows it has analytics.
	 */
	private fun initAnalytics() {
		val analytics = AnalyticsController(this, viewModel, CompositeDisposable())
		analytics.initWebSocket()
		viewModel.selectedCamera.observe(this) { camera ->
			viewModel.analyticsEnabled.value = camera.analytics != null
			analytics.initializeAnalytics()
			analytics.fetchAnalyticsForCurrentTime()
		}
		viewModel.playback.observe(this) { if (it != null) analytics.fetchAnalyticsForCurrentTime() }
		viewModel.currentDateTime.observe(this) {
			analytics.initAnalytics(it)
			analytics.displayAnalyticsIfExistingForCurrentTimestamp(it)
		}
		lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
			override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) = analytics.dispose()
		})
	}

	/**
	 * A fisheye camera's viewports (its composites, then the presets): the one of the pane opened, else the first, is
	 * played dewarped, and the touches on the video pan and pinch its look-around view.
	 */
	private fun initLookAround() {
		viewModel.selectedCamera.observe(this) { camera ->
			val viewports = BriderioVideoController.companion.getViewports(camera) ?: return@observe
			viewModel.viewports.value = viewports
			if (viewModel.selectedViewportId.value == null)
				viewModel.selectedViewportId.value = (viewports.firstOrNull { it.id == intent.getStringExtra("composite_id") } ?: viewports.first()).id
		}
		viewModel.selectedViewportId.observe(this) { binding.gestureControlsView.visibility = if (it != null) View.VISIBLE else View.GONE }
		binding.gestureControlsView.setOnTouchListener { _, event ->
			viewModel.touchEvent.value = event
			true
		}
	}

	/** Talk down while live: the microphone starts a session through the camera's speaker, the active one ends it. */
	private fun initTalkdown() {
		viewModel.playback.observe(this) { binding.talkdownLayout.root.visibility = if (it == null) View.VISIBLE else View.GONE }
		binding.talkdownLayout.microphoneButton.setOnClickListener {
			binding.talkdownLayout.crossedMicrophoneButton.removeCallbacks(restoreMicrophone)
			val client = TalkdownClient(EenPeerService(this))
			viewModel.setTalkdownEnabled(true)
			viewModel.setTalkdownClient(client)
			initTalkdownClient(client)
			showReconnecting()
			client.connect(viewModel.cameraId ?: return@setOnClickListener, viewModel.repository.retrofit.callFactory(),
				viewModel.repository.retrofit.baseUrl().toString())
		}
		binding.talkdownLayout.activeMicrophoneButton.setOnClickListener { viewModel.talkdownClient().value?.disconnect() }
	}

	/** A PTZ camera's controls: each arrow or zoom button moves the camera one step. */
	private fun initPtz() {
		val step = HistoryBrowserViewModel.PTZ_STEP
		val zoom = HistoryBrowserViewModel.ZOOM_STEP
		binding.ptzLayout.run {
			mapOf(ptzLeftImageView to Triple(-step, 0.0, 0.0), ptzRightImageView to Triple(step, 0.0, 0.0),
				ptzUpImageView to Triple(0.0, step, 0.0), ptzDownImageView to Triple(0.0, -step, 0.0),
				ptzDecreaseZoomConstraintLayout to Triple(0.0, 0.0, -zoom), ptzIncreaseZoomConstraintLayout to Triple(0.0, 0.0, zoom))
				.forEach { (view, move) -> view.setOnClickListener { viewModel.movePtz(move.first, move.second, move.third) } }
		}
		viewModel.ptzState.observe(this) { binding.ptzLayout.root.visibility = if (it != null) View.VISIBLE else View.GONE }
		viewModel.loadPtz()
	}

	/** Plays [event] (recorded), or live video when it is null, in the video area. */
	private fun showVideo(event: EventTimestamp?) {
		supportFragmentManager.beginTransaction()
			.replace(R.id.fragmentContainerView, TimelineVideoFragment.newInstance(event)).commit()
	}

	/**
	 * The timeline strip: periods of the last [TIMELINE_DAYS] days with their motion and video spans, pinch to
	 * zoom, a tap on a period or a scroll that stops under the centre line plays the recording at that time.
	 */
	private fun initTimeline() {
		val list = binding.timelineRecyclerView
		val spans = PngSpanHandler(viewModel.cameraId, viewModel.repository.retrofit)
		val zone = DateTimeZone.forOffsetMillis(intent.getIntExtra("cameraTimezone", 0) * 1000)
		timelineAdapter = TimelineAdapter(this, zone, DateTimeUtil.INSTANCE.now().minusDays(TIMELINE_DAYS),
			TimelineLoader(spans::fetch), object : TimelineAdapter.OnItemClickListener {
				override fun onItemClick(period: Period) = viewModel.playAt(period.startTime)
			})
		list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
		list.adapter = timelineAdapter
		list.clipToPadding = false
		// The rows get the touches until a second finger comes; the strip then takes the pinch (its layout is
		// suppressed while it lasts, which keeps a RecyclerView's own touch handling out).
		val zoom = TimelineZoomListener(list)
		list.setOnTouchListener(zoom)
		list.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
			override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = zoom.onTouch(rv, e).let { e.pointerCount > 1 }
		})
		list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				if (newState == RecyclerView.SCROLL_STATE_IDLE) timeAtCentre()?.let { viewModel.playAt(it) }
			}
		})
		viewModel.scrollToTime().observe(this) { scrollTo(it) }
		// The first and last periods can reach the centre line.
		list.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
			if (list.paddingLeft != (right - left) / 2) {
				list.setPadding((right - left) / 2, 0, (right - left) / 2, 0)
				list.post { scrollTo(viewModel.selectedTime.value ?: DateTimeUtil.INSTANCE.now()) }
			}
		}
	}

	/** The time under the timeline's centre line. */
	private fun timeAtCentre(): DateTime? {
		val list = binding.timelineRecyclerView
		val child = list.findChildViewUnder(list.width / 2f, list.height / 2f) ?: return null
		val period = timelineAdapter.periodAt(list.getChildAdapterPosition(child)) ?: return null
		val length = period.endTime.millis - period.startTime.millis
		return period.startTime.plus(length * (list.width / 2 - child.left) / child.width.coerceAtLeast(1))
	}

	/** Scrolls the timeline so that the period holding [time] stands under the centre line. */
	private fun scrollTo(time: DateTime) {
		(binding.timelineRecyclerView.layoutManager as LinearLayoutManager)
			.scrollToPositionWithOffset(timelineAdapter.positionOf(time), 0)
	}

	/**
	 * Listener to handle history browser timeline zoom actions
	 *
   * @param timelineRecyclerView - parent view contain timeline
   */
	inner class TimelineZoomListener(timelineRecyclerView: RecyclerView) :
		TimelineGestureTouchListener(this@HistoryBrowserActivity, timelineRecyclerView) {
		override fun onPinchOut() {
			FirebaseEventsUtil.reportEvent(FirebaseEventsUtil.EventType.HISTORY_BROWSER_TIMELINE_ZOOM)
			timelineAdapter.zoomPositionIn()
			// With no selected time, the zoom applies without scrolling.
			viewModel.selectedTime().value?.let {
				viewModel.scrollToTime().fire(it)
			}
		}

		override fun onPinchIn() {
			FirebaseEventsUtil.reportEvent(FirebaseEventsUtil.EventType.HISTORY_BROWSER_TIMELINE_ZOOM)
			timelineAdapter.zoomPositionOut()
			viewModel.selectedTime().value?.let {
				viewModel.scrollToTime().fire(it)
			}
		}

		override fun onSingleTap(position: Int) {
      // empty
		}

	}

	private fun initTalkdownClient(client: TalkdownClient) {
		talkdownJobs.forEach { it.cancel() }
		talkdownJobs.clear()
		talkdownJobs += launch {
			client.stateFlow().collect { state ->
				if (viewModel.talkdownEnabled().value == false) return@collect
				when (state) {
					is TalkdownState.Live -> {
						showLiveLayout()
						SpeakerConnectedSnackbar(this@HistoryBrowserActivity, binding.root, null).show()
					}
					is TalkdownState.Stopped -> {
						// Disconnects only on a second Stopped in a row; the first Stopped only
						// brings back the timeline.
						if (viewModel.lastTalkdownState() is TalkdownState.Stopped)
							viewModel.talkdownClient().value?.disconnect()
						showTimelineRecycler()
					}
					is TalkdownState.Failed -> {
						applyTalkdownStatic()
						SpeakerBusySnackbar(this@HistoryBrowserActivity, binding.root, null).show()
					}
					is TalkdownState.Disconnected -> {
						// A repeated Disconnected is ignored, so the reconnect or control UI is
						// not applied again.
						if (viewModel.lastTalkdownState() is TalkdownState.Disconnected) return@collect
						when (val reason = state.reason()) {
							is TalkdownReason.Ended -> showReconnecting()
							is TalkdownReason.Closed -> hideLiveControls()
							is TalkdownReason.Failure -> {
								when (reason.detail()) {
									is FailureDetail.Retryable, is FailureDetail.Transient -> showReconnecting()
									is FailureDetail.Fatal -> showLiveControls()
								}
							}
							else -> {}
						}
						applyCrossedMicrophoneTimerStatic()
						binding.timelineConstraintLayout.visibility = View.VISIBLE
						SpeakerDisconnectedSnackbar(this@HistoryBrowserActivity, binding.root, null).show()
					}
				}
			}
		}

    // Each collect suspends until cancelled, so the level flow needs its own coroutine to run
    // alongside the state flow.
    talkdownJobs += launch {
      client.levelFlow().collect { level ->
        val alpha = 1.0f - viewModel.mapToRange(level, toMax = 0.6).toFloat()
        val scale = viewModel.mapToRange(level, toMin = 0.95, toMax = 1.2).toFloat()
        binding.talkdownLayout.microphoneButtonBackground.animate()?.alpha(alpha)?.scaleX(scale)?.scaleY(scale)?.apply {
          // Louder levels give longer animations, e.g. scale 1.2 gives 240 ms and scale 0.95 gives
          // 190 ms.
          duration = (200 * scale).toLong()
          interpolator = OvershootInterpolator()
          start()
        }
      }
    }
	}


	/** Shows one talkdown control (the progress or one of the microphone buttons) and hides the others. */
	private fun showTalkdownOnly(shown: View) {
		binding.talkdownLayout.run { listOf(loading, microphoneButton, crossedMicrophoneButton, activeMicrophoneButton) }
			.forEach { it.visibility = if (it === shown) View.VISIBLE else View.GONE }
	}

	/** Talking live: the active microphone replaces the timeline. */
	private fun showLiveLayout() {
		binding.timelineConstraintLayout.visibility = View.GONE
		binding.talkdownLayout.root.visibility = View.VISIBLE
		showTalkdownOnly(binding.talkdownLayout.activeMicrophoneButton)
	}

	/** Talkdown stopped: the timeline comes back and the microphone can be pressed again. */
	private fun showTimelineRecycler() {
		binding.timelineConstraintLayout.visibility = View.VISIBLE
		showTalkdownOnly(binding.talkdownLayout.microphoneButton)
	}

	/** Talkdown failed to start: the crossed microphone stays shown. */
	private fun applyTalkdownStatic() = showTalkdownOnly(binding.talkdownLayout.crossedMicrophoneButton)

	/** The session is being re-established: a progress replaces the microphone buttons. */
	private fun showReconnecting() = showTalkdownOnly(binding.talkdownLayout.loading)

	/** The session was closed: the talkdown controls are hidden. */
	private fun hideLiveControls() {
		binding.talkdownLayout.root.visibility = View.GONE
	}

	/** A fatal failure: the controls come back idle, so the user can try again. */
	private fun showLiveControls() {
		binding.talkdownLayout.root.visibility = View.VISIBLE
		showTalkdownOnly(binding.talkdownLayout.microphoneButton)
	}

	/**
	 * After a disconnect the crossed microphone is shown for [CROSSED_MICROPHONE_MILLIS], then the
	 * plain microphone button returns.
	 */
	private fun applyCrossedMicrophoneTimerStatic() {
		val crossed = binding.talkdownLayout.crossedMicrophoneButton
		crossed.visibility = View.VISIBLE
		crossed.removeCallbacks(restoreMicrophone)
		crossed.postDelayed(restoreMicrophone, CROSSED_MICROPHONE_MILLIS)
	}

	/** Hides the crossed microphone and brings back the plain one unless a session is reconnecting. */
	private val restoreMicrophone = Runnable {
		binding.talkdownLayout.crossedMicrophoneButton.visibility = View.GONE
		if (binding.talkdownLayout.loading.visibility != View.VISIBLE)
			binding.talkdownLayout.microphoneButton.visibility = View.VISIBLE
	}

	companion object {
		const val CROSSED_MICROPHONE_MILLIS = 3000L
		/** How far back the timeline reaches. */
		const val TIMELINE_DAYS = 1
		/** The time label of recorded video. */
		const val DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
	}
}

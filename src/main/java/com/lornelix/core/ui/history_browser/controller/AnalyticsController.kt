/*
 * Shows video-analytics results over the history browser's camera view: live counts and event
 * icons pushed through a WebSocket, stored per-day counts for recorded footage, motion rectangles
 * and the camera's configured regions. In live mode, onWebSocketUpdated copies device fields onto
 * the selected camera held by the view model, then redraws the counters and flashes event icons.
 * In playback, initAnalytics looks up the selected time in the view model's analyticsList, or asks
 * the view model to fetch that camera day and its neighbours. Day windows are built from the view
 * model's cameraTimezone offset in seconds, while fetchedDays and the fetching flags keep requests
 * from being repeated. The motion and region overlays are drawn into bitmaps sized to the camera
 * preview.
 */
package com.lornelix.core.ui.history_browser.controller

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.history_browser.AnalyticsData
import com.lornelix.core.model.history_browser.AnalyticsNamespace
import com.lornelix.core.model.history_browser.CameraDisplayable
import com.lornelix.core.model.history_browser.Motion
import com.lornelix.core.network.WebSocketManager
import com.lornelix.core.ui.history_browser.HistoryBrowserActivity
import com.lornelix.core.ui.history_browser.viewmodel.HistoryBrowserViewModel
import com.lornelix.core.websocket.AnnotationCounting
import com.lornelix.core.websocket.AnnotationLights
import com.lornelix.core.websocket.WebSocketDeviceResponse
import com.lornelix.mobotix.android.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import history.browser.util.DateTimeUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Acts as the WebSocket listener passed in initWebSocket, so the manager created there calls
 * onWebSocketUpdated; every UI change goes through the activity's bindings.
 */
class AnalyticsController(
        private val activity: HistoryBrowserActivity,
        private val viewModel: HistoryBrowserViewModel,
        private val compositeDisposable: CompositeDisposable
) : WebSocketManager.OnWebSocketUpdate {

    /**
     * Null until initWebSocket creates it, so reconnect and dispose do nothing before that; each
     * initWebSocket call replaces the reference with a new manager.
     */
    private var webSocketManager: WebSocketManager? = null
    /**
     * Set once a region bitmap is applied to a view that was INVISIBLE. While it is true,
     * drawPolygons only makes the view visible and never redraws, even if the camera's regions
     * change; nothing in this class sets it back to false.
     */
    private var polygonsDrawn = false

    /**
     * The indicator streams below only ever complete, so the onNext handlers are never reached. If
     * a stream errors, onComplete does not run, the handler makes no UI change and the icon keeps
     * its green filter.
     */
    private val onCrossingError = fun(t: Throwable) {

    }

    private val onTamperingNext = fun(any: Any) {

    }

    private val onTamperingError = fun(t: Throwable) {

    }

    private val onLoiteringError = fun(t: Throwable) {
    }

    private val onCrossingNext = fun (any: Any) {

    }

    private val onIntrusionNext = fun (any: Any) {

    }

    private val onIntrusionError = fun (t: Throwable) {

    }

    private val onLoiteringNext = fun (any: Any) {

    }

    /**
     * Called only from onWebSocketUpdated for a live, loaded camera with analytics. The annotation
     * namespace selects the reaction: 101 updates the in/out counters and flashes the
     * line-crossing icon, and 103, 104 and 105 flash the intrusion, loitering and tampering icons;
     * other values only run the refresh below.
     */
    private fun displayAnalyticsForCurrentTime() {
        (viewModel.selectedCamera.value as CameraDisplayable?)?.let { camera ->
            if (camera.annotation != null) {
                when (camera.annotation?.ns) {
                    101 -> {
                        // An anaevent of "in" increments inValue, and any other non-null value
                        // increments outValue. Counters change only when annotationLights.counting
                        // exists with a non-null ananame. The delta label is not set here; the
                        // counting-line block below refreshes it.
                        camera.annotation!!.mpack!!.anaevent?.let { event ->
                            // Set in/out label value based on the event's value
                            camera.annotationLights?.counting?.ananame?.let {
                                if (event == "in") {
                                    increaseInValue()

                                    activity.analyticsBinding.valueIn.text = (viewModel.selectedCamera.value
                                            as CameraDisplayable?)?.annotationLights?.counting?.inValue.toString()
                                } else {
                                    increaseOutValue()

                                    activity.analyticsBinding.valueOut.text = (viewModel.selectedCamera.value
                                            as CameraDisplayable?)?.annotationLights?.counting?.outValue.toString()
                                }
                            }
                        }

                        // Observable.create turns the icon green and completes at once. delay(2 s)
                        // also holds back onComplete, so the filter is cleared two seconds later
                        // on the main thread. Each event adds its own disposable to the shared
                        // composite, so events that arrive within two seconds each schedule their
                        // own clear.
                        compositeDisposable.add(Observable.create<Unit> { emitter ->
                            showCrossingIndicator(emitter)
                        }
                               .subscribeOn(AndroidSchedulers.mainThread())
                               .delay(2, TimeUnit.SECONDS)
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribeBy(
                                       onError = onCrossingError,
                                       onComplete = {
                                           activity.analyticsBinding.lineCrossing.colorFilter = null
                                       },
                                       onNext = onCrossingNext
                               ))
                    }

                    // Same two-second flash as the 101 branch, here on the intrusion icon; the 104
                    // and 105 branches do the same for loitering and tampering.
                    103 -> {
                        compositeDisposable.add(Observable.create<Unit> { emitter ->
                            showIntrusionIndicator(emitter)
                        }
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .delay(2, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                        onError = onIntrusionError,
                                        onComplete = {
                                            activity.analyticsBinding.intrusion.colorFilter = null
                                        },
                                        onNext = onIntrusionNext
                                ))
                    }

                    104 -> {
                        compositeDisposable.add(Observable.create<Unit> { emitter ->
                            showLoiteringIndicator(emitter)
                        }
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .delay(2, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                        onError = onLoiteringError,
                                        onComplete = {
                                            activity.analyticsBinding.loitering.colorFilter = null
                                        },
                                        onNext = onLoiteringNext
                                ))
                    }

                    105 -> {
                        compositeDisposable.add(Observable.create<Unit> {  emitter ->
                            showTamperingIndicator(emitter)
                        }
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .delay(2, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                        onError = onTamperingError,
                                        onComplete = {
                                            activity.analyticsBinding.tampering.colorFilter = null
                                        },
                                        onNext = onTamperingNext
                                ))
                    }
                }
            }

            // Runs for every qualifying update, not only namespace 101. When any configured line
            // has type "counting", the count row is shown and all three labels are rewritten from
            // the stored counters; for example in 7 and out 3 show 7, 3 and a delta of 4.
            camera.analytics?.linecross?.lines?.let { lines ->
                if (lines.entries.any { it.value.lineType == "counting" }) {
                    updateVisibility(activity.analyticsBinding.count, null, true)

                    camera.annotationLights?.counting?.let { counting ->
                        val inValue = counting.inValue
                        val outValue = counting.outValue

                        activity.analyticsBinding.valueIn.text = inValue.toString()
                        activity.analyticsBinding.valueOut.text = outValue.toString()
                        activity.analyticsBinding.valueDelta.text = (inValue - outValue).toString()

                        setColorForAnalytics()
                    }
                }
            }

            // These icons are only ever made visible here, never hidden, so an icon stays shown
            // after its feature disappears from a later update.
            if (camera.analytics?.linecross?.lines?.let { lines -> lines.entries.any {it.value.lineType == "crossing"}} == true)
                activity.analyticsBinding.lineCrossing.visibility = View.VISIBLE
            if (camera.analytics?.intrusion != null)
                activity.analyticsBinding.intrusion.visibility = View.VISIBLE
            if (camera.analytics?.loitering != null)
                activity.analyticsBinding.loitering.visibility = View.VISIBLE
            if (camera.analytics?.tampering != null)
                activity.analyticsBinding.tampering.visibility = View.VISIBLE
        }
    }

    /**
     * Reads and writes the counter through viewModel.selectedCamera each time instead of through a
     * captured object; does nothing when there is no camera or no counting state.
     */
    private fun increaseInValue() {
        (viewModel.selectedCamera.value as CameraDisplayable?)?.annotationLights?.counting?.inValue?.let { value ->
            (viewModel.selectedCamera.value as CameraDisplayable?)?.annotationLights?.counting?.inValue = value + 1
        }
    }

    private fun increaseOutValue() {
        (viewModel.selectedCamera.value as CameraDisplayable?)?.annotationLights?.counting?.outValue?.let { value ->
            (viewModel.selectedCamera.value as CameraDisplayable?)?.annotationLights?.counting?.outValue = value + 1
        }
    }

    private fun isAnalyticsVisible(): Boolean {
        // hideAnalytics hides analyticsContainer alone, so it and count must both be visible.
        return activity.analyticsBinding.analyticsContainer.visibility == View.VISIBLE &&
                activity.analyticsBinding.count.visibility == View.VISIBLE
    }

    private fun setColorForAnalytics() {
        // Color will be same if increase is greater or lesser than one
        activity.analyticsBinding.countIn.setColorFilter(Color.GREEN)
        activity.analyticsBinding.countOut.setColorFilter(Color.GREEN)
        activity.analyticsBinding.delta.setColorFilter(Color.GREEN)
        activity.analyticsBinding.valueIn.setTextColor(Color.GREEN)
        activity.analyticsBinding.valueOut.setTextColor(Color.GREEN)
        activity.analyticsBinding.valueDelta.setTextColor(Color.GREEN)
    }

    /**
     * Only the first device in the list is used, so an empty list changes nothing. pre goes to the
     * view model even when no camera is selected. Status, analytics and annotation are copied onto
     * the selected camera only when present in the update, so absent fields keep their earlier
     * values.
     */
    override fun onWebSocketUpdated(devices: List<WebSocketDeviceResponse>) {

        val webSocketCamera = devices.getOrNull(0)
        if (webSocketCamera != null && webSocketCamera.pre != null) {
            viewModel.updatePre(webSocketCamera.pre!!)
        }
        (viewModel.selectedCamera.value as CameraDisplayable?)?.let { camera ->
            if (webSocketCamera != null) {
                if (webSocketCamera.pre != null)
                    camera.pre = webSocketCamera.pre!!

                if (webSocketCamera.status != null)
                    camera.deviceStatus = webSocketCamera.status!!.toInt()

                if (webSocketCamera.analytics != null) {
                    camera.analytics = webSocketCamera.analytics
                    // Icons are re-oriented using the counting direction already stored in
                    // annotationLights, not anything in the new analytics.
                    setAnalyticsIconsDirection(camera)
                }

                if (webSocketCamera.annotation != null)
                    camera.annotation = webSocketCamera.annotation

                // Redraws only when one of these three fields arrived and the view model is live,
                // not loading and has analytics; a null isLoading or isLive also blocks it, since
                // the checks compare against false and true.
                if (webSocketCamera.status != null || webSocketCamera.analytics != null || webSocketCamera.annotation != null) {
                    if (viewModel.hasAnalytics() && viewModel.isLoading.value == false &&
                            viewModel.isLive.value == true) {
                        displayAnalyticsForCurrentTime()
                    }
                }
            }
        }
    }

    /**
     * Must run before live counting works, because increaseInValue and increaseOutValue do nothing
     * without a counting object. A camera that already has counting keeps its counters and
     * direction.
     */
    fun initializeAnalytics() {
        (viewModel.selectedCamera.value as CameraDisplayable?)?.let { camera ->
            if (camera.annotationLights == null)
                camera.annotationLights = AnnotationLights()

            if (camera.annotationLights?.counting == null) {
                // New counters start at zero with direction UP. When the camera's analytics
                // carries a counting config, its id becomes the name and its vector sets the
                // direction; a null id throws, and any vector other than "up", "down" or "left"
                // maps to RIGHT.
                camera.annotationLights?.counting = AnnotationCounting("", 0, 0, AnnotationCounting.Direction.UP)
                camera.analytics?.counting?.let { inOut ->
                    camera.annotationLights!!.counting!!.ananame = inOut.id!!
                    camera.annotationLights!!.counting!!.direction = when (inOut.vector) {
                        "up" -> AnnotationCounting.Direction.UP
                        "down" -> AnnotationCounting.Direction.DOWN
                        "left" -> AnnotationCounting.Direction.LEFT
                        else -> AnnotationCounting.Direction.RIGHT
                    }
                }

                // Icons are oriented here only when the counting state was created in this call.
                setAnalyticsIconsDirection(camera)
            }
        }
    }

    fun reconnect() {
        webSocketManager?.reconnect()
    }

    /**
     * LiveData values are compared with true and false, so a null analyticsEnabled, hasError or
     * isLoading counts as not ready and keeps analytics hidden.
     */
    fun shouldDisplayAnalytics(): Boolean {
        return viewModel.analyticsEnabled.value == true && viewModel.hasAnalytics() && viewModel.hasError.value == false &&
                viewModel.isLoading.value == false
    }

    /**
     * Same checks plus isLive == false, so region polygons are offered only for recorded footage;
     * a null isLive also rules them out.
     */
    fun shouldDisplayPolygons(): Boolean {
        return viewModel.analyticsEnabled.value == true && viewModel.hasAnalytics() && viewModel.isLive.value == false && viewModel.hasError.value == false &&
                viewModel.isLoading.value == false
    }

    /**
     * Turns on the container and every count view; callers set the label text before calling this.
     */
    fun showAnalytics() {
        activity.analyticsBinding.analyticsContainer.visibility = View.VISIBLE
        activity.analyticsBinding.count.visibility = View.VISIBLE
        activity.analyticsBinding.countOut.visibility = View.VISIBLE
        activity.analyticsBinding.countIn.visibility = View.VISIBLE
        activity.analyticsBinding.delta.visibility = View.VISIBLE
        activity.analyticsBinding.valueIn.visibility = View.VISIBLE
        activity.analyticsBinding.valueOut.visibility = View.VISIBLE
        activity.analyticsBinding.valueDelta.visibility = View.VISIBLE
    }

    /**
     * Shows the live counters held on the camera, and changes nothing when the camera has no
     * counting state. Unlike displayAnalyticsForCurrentTime, it does not require a line of type
     * "counting".
     */
    fun showAnalyticsFromWebSocket() {
        (viewModel.selectedCamera.value as CameraDisplayable?)?.let { camera ->
            camera.annotationLights?.counting?.let { counting ->
                val inValue = counting.inValue
                val outValue = counting.outValue

                activity.analyticsBinding.valueIn.text = inValue.toString()
                activity.analyticsBinding.valueOut.text = outValue.toString()
                activity.analyticsBinding.valueDelta.text = (inValue - outValue).toString()

                setColorForAnalytics()

                if (!isAnalyticsVisible())
                    showAnalytics()
            }
        }
    }

    /**
     * Only makes the view visible; the bitmap itself comes from drawPolygons.
     */
    fun showPolygons() {
        if (shouldDisplayPolygons()) {
            activity.binding.polygonsImageView.visibility = View.VISIBLE
        }
    }

    /**
     * Live mode shows the WebSocket counters. Otherwise, the first eight characters of the
     * formatted timestamp serve as the day key checked against viewModel.fetchedDays. An unfetched
     * day starts a fetch and shows nothing yet; a fetched day with no matching range leaves the
     * labels unchanged.
     */
    private fun checkAnalytics(time: DateTime) {
        if (viewModel.isLive.value == true) {
            showAnalyticsFromWebSocket()
        } else {
            val formattedTimestamp = DateTimeUtil.INSTANCE.toTimestamp(time)
            // Take only the date from the timestamp
            val onlyDate = formattedTimestamp.substring(0, 8)
            // If current date is not already fetched for analytics
            if (!checkIfDayAlreadyFetched(onlyDate)) {
                val currentTimestamp = time.toString(DateTimeUtil.DATETIME_FORMATTER)
                fetchAnalyticsForCurrentTime(currentTimestamp)
            } else {
                val currentTimestamp = time.toString(DateTimeUtil.DATETIME_FORMATTER)
                // Try to find analytics for current time
                val correspondingAnalyticsList = findAnalyticsDataFromAnalyticsListForGivenTimestamp(
                    currentTimestamp
                )
                if (correspondingAnalyticsList != null) {
                    displayAnalytics(correspondingAnalyticsList)
                }
            }
        }
    }

    /**
     * Prefetches the camera days on either side of time. The next day is requested only once the
     * current UTC time is past time plus one day. The previous day is requested whenever its key
     * is not already in fetchedDays.
     */
    private fun initAnalyticsPagination(time: DateTime) {
        val previousTimeStamp = DateTimeUtil.INSTANCE.toTimestamp(time.minusDays(1))

        val nextDate = time.plusDays(1)
        if (DateTime.now(DateTimeZone.UTC).isAfter(nextDate)) {
            val onlyDateNext = DateTimeUtil.INSTANCE.toTimestamp(nextDate).substring(0, 8)
            if (!checkIfDayAlreadyFetched(onlyDateNext)) {
                fetchAnalyticsNextDay(DateTimeUtil.INSTANCE.toTimestamp(nextDate))
            }
        }

        val onlyDatePrevious = previousTimeStamp.substring(0, 8)
        if (!checkIfDayAlreadyFetched(onlyDatePrevious)) {
            fetchAnalyticsPreviousDay(previousTimeStamp)
        }
    }

    /**
     * Does nothing unless shouldDisplayAnalytics holds; the lookup for the given time runs before
     * the neighbouring days are queued.
     */
    fun initAnalytics(dateTime: DateTime) {
        if (shouldDisplayAnalytics()) {
            // Display or fetch the analytics of the given time
            checkAnalytics(dateTime)

            // Fetch the analytics of the adjacent days
            initAnalyticsPagination(dateTime)
        }
    }

    /**
     * Only disconnects the socket; the composite disposable belongs to the caller and is not
     * cleared here.
     */
    fun dispose() {
        webSocketManager?.disconnect()
    }

    /**
     * Keys are the eight-character timestamp prefixes that this class uses as day identifiers.
     */
    fun checkIfDayAlreadyFetched(date: String): Boolean {
        return viewModel.fetchedDays.contains(date)
    }

    /**
     * Redraws only when a stored range covers the time, and does nothing for a null time. It
     * neither checks live mode nor starts a fetch.
     */
    fun displayAnalyticsIfExistingForCurrentTimestamp(dateTime: DateTime?) {
        val currentTimestamp = dateTime?.toString(DateTimeUtil.DATETIME_FORMATTER)
        currentTimestamp?.let {
            val correspondingAnalyticsData = findAnalyticsDataFromAnalyticsListForGivenTimestamp(it)
            correspondingAnalyticsData?.let { findAnalytics ->
                displayAnalytics(findAnalytics)
            }
        }
    }

    fun hideAnalytics() {
        activity.analyticsBinding.analyticsContainer.visibility = View.INVISIBLE
    }

    fun hidePolygons() {
        activity.binding.polygonsImageView.visibility = View.INVISIBLE
    }

    /**
     * isFetchingCurrentDay is LiveData, so a null value also skips the fetch; this class only ever
     * sets it to true.
     */
    private fun fetchAnalyticsForCurrentTime(timestamp: String) {
        if (viewModel.isFetchingCurrentDay.value == false) {
            viewModel.isFetchingCurrentDay.value = true

            // The day window is the midnight of the camera's date, moved back by cameraTimezone
            // seconds. With cameraTimezone 3600, the window runs from 23:00 UTC of the previous
            // date to 23:00 UTC of the camera's date. Throws if cameraTimezone is null.
            val midnightUTC = toMidnightUTCDateTime(timestamp)
            val start = DateTimeUtil.INSTANCE.toTimestamp(
                    midnightUTC.minusSeconds(viewModel.cameraTimezone.value!!.toInt()))
            val end = DateTimeUtil.INSTANCE.toTimestamp(
                    midnightUTC.plusDays(1).minusSeconds(viewModel.cameraTimezone.value!!.toInt()))
            // The day key comes from the given timestamp, not from the shifted window bounds.
            val currentDay = timestamp.substring(0, 8)

            viewModel.fetchAnalytics(currentDay, start, end)
        }
    }

    /**
     * For the camera day of nextTimestamp with cameraTimezone 3600, start is the following camera
     * midnight minus one hour minus 1 ms (22:59:59.999 UTC), and end is that day's own midnight
     * minus one hour (23:00 UTC a day earlier). The call passes end, the earlier instant, before
     * start. isFetchingNextDay is a plain Boolean that this class only sets to true.
     */
    private fun fetchAnalyticsNextDay(nextTimestamp: String) {
        if (!viewModel.isFetchingNextDay) {
            viewModel.isFetchingNextDay = true

            val nextMidnightStart = toMidnightUTCDateTime(nextTimestamp).plusDays(1)
            val adjacentNextDayInterval = nextMidnightStart
                    .minusSeconds(viewModel.cameraTimezone.value!!.toInt()).minusMillis(1)
            val start = DateTimeUtil.INSTANCE.toTimestamp(adjacentNextDayInterval)
            val nextMidnightEnd = toMidnightUTCDateTime(nextTimestamp)
            val end = DateTimeUtil.INSTANCE.toTimestamp(nextMidnightEnd.minusSeconds(viewModel.cameraTimezone.value!!.toInt()))
            val currentDay = nextTimestamp.substring(0, 8)

            viewModel.fetchNextDayAnalytics(currentDay, end, start)
        }
    }

    /**
     * With cameraTimezone 3600, the window runs from that camera day's midnight minus one hour
     * (23:00:00.000 UTC) to the next midnight minus one hour minus 1 ms (22:59:59.999 UTC), so it
     * ends just before the next day's window starts.
     */
    private fun fetchAnalyticsPreviousDay(previousTimestamp: String) {
        if (!viewModel.isFetchingPreviousDay) {
            viewModel.isFetchingPreviousDay = true

            val previousMidnightStartDate = toMidnightUTCDateTime(previousTimestamp)
            val previousMidnightStart = previousMidnightStartDate.minusSeconds(viewModel.cameraTimezone.value!!.toInt())
            val start = DateTimeUtil.INSTANCE.toTimestamp(previousMidnightStart)
            val adjacentPrevious = previousMidnightStartDate.plusDays(1)
                    .minusSeconds(viewModel.cameraTimezone.value!!.toInt())
            val adjacentPreviousMidnightStart = adjacentPrevious.minusMillis(1)
            val end = DateTimeUtil.INSTANCE.toTimestamp(adjacentPreviousMidnightStart)
            val currentDay = previousTimestamp.substring(0, 8)

            viewModel.fetchPreviousDayAnalytics(currentDay, start, end)
        }
    }

    /**
     * Runs synchronously when the stream is subscribed and completes straight away, so the delayed
     * onComplete in displayAnalyticsForCurrentTime clears the filter; the other three indicator
     * methods work the same way.
     */
    private fun showCrossingIndicator(emitter: ObservableEmitter<Unit>) {
        activity.analyticsBinding.lineCrossing.visibility = View.VISIBLE
        activity.analyticsBinding.lineCrossing.setColorFilter(Color.GREEN)

        emitter.onComplete()
    }

    private fun showIntrusionIndicator(emitter: ObservableEmitter<Unit>) {
        activity.analyticsBinding.intrusion.visibility = View.VISIBLE
        activity.analyticsBinding.intrusion.setColorFilter(Color.GREEN)

        emitter.onComplete()
    }

    private fun showLoiteringIndicator(emitter: ObservableEmitter<Unit>) {
        activity.analyticsBinding.loitering.visibility = View.VISIBLE
        activity.analyticsBinding.loitering.setColorFilter(Color.GREEN)

        emitter.onComplete()
    }

    private fun showTamperingIndicator(emitter: ObservableEmitter<Unit>) {
        activity.analyticsBinding.tampering.visibility = View.VISIBLE
        activity.analyticsBinding.tampering.setColorFilter(Color.GREEN)

        emitter.onComplete()
    }

    /**
     * The in-icon points in the configured direction and the out-icon the opposite way; for
     * example DOWN shows a down arrow for in and an up arrow for out. A null direction leaves both
     * icons unchanged.
     */
    fun setAnalyticsIconsDirection(device: CameraDisplayable) {

        when (device.annotationLights?.counting?.direction) {
            AnnotationCounting.Direction.UP -> {
                activity.analyticsBinding.countIn.setImageResource(R.drawable.ic_count_up)
                activity.analyticsBinding.countOut.setImageResource(R.drawable.ic_count_down)
            }
            AnnotationCounting.Direction.DOWN -> {
                activity.analyticsBinding.countIn.setImageResource(R.drawable.ic_count_down)
                activity.analyticsBinding.countOut.setImageResource(R.drawable.ic_count_up)
            }
            AnnotationCounting.Direction.LEFT -> {
                activity.analyticsBinding.countIn.setImageResource(R.drawable.ic_count_left)
                activity.analyticsBinding.countOut.setImageResource(R.drawable.ic_count_right)
            }
            AnnotationCounting.Direction.RIGHT -> {
                activity.analyticsBinding.countIn.setImageResource(R.drawable.ic_count_right)
                activity.analyticsBinding.countOut.setImageResource(R.drawable.ic_count_left)
            }
            null -> {}
        }
    }

    /**
     * Requests counts from the start of the camera day containing selectedTime up to selectedTime
     * itself. With offset 3600, a selected 10:15 UTC becomes 11:15, truncates to 00:00 and gives a
     * start of 23:00 UTC the evening before. cameraTimezone is dereferenced before the
     * isFetchingInitialAnalytics check, so a null offset throws even when a fetch is already
     * running.
     */
    fun fetchAnalyticsForCurrentTime() {
        val initTime = viewModel.selectedTime.value as DateTime?
        val currentTimestamp = initTime?.toString(DateTimeUtil.DATETIME_FORMATTER)
        if (currentTimestamp != null) {
            val midnight = toMidnightUTCDateTime(currentTimestamp)
            val midnightStart = midnight.minusSeconds(viewModel.cameraTimezone.value!!.toInt())
            val start = DateTimeUtil.INSTANCE.toTimestamp(midnightStart)

            if (!viewModel.isFetchingInitialAnalytics) {
                viewModel.isFetchingInitialAnalytics = true
                viewModel.fetchInitialAnalytics(start, currentTimestamp)
            }
        }
    }

    /**
     * Each call builds a new manager with this controller as its listener. A subscription is made
     * only when viewModel.cameraId is not null.
     */
    fun initWebSocket() {
        webSocketManager = WebSocketManager(activity, this, SessionManager.currentUser?.activeAccountId ?: "")
        val cameraId = viewModel.cameraId

        cameraId?.let { id ->
            webSocketManager?.subscribeToCameras(listOf(id))
        }
    }

    /**
     * Candidates are ranges whose start string contains the day key. The first candidate whose
     * start and end enclose the time, inclusively, is returned. The comparison is numeric on the
     * text before the first dot, and toLong throws NumberFormatException when that text is not a
     * plain number. A range that starts on an earlier day is not considered, even if it runs into
     * this day.
     */
    private fun findAnalyticsDataFromAnalyticsListForGivenTimestamp(timeStamp: String): AnalyticsData? {

        val currentTimestamp = timeStamp
                .substringBefore(".")
                .toLong()

        val currentDay = currentTimestamp.toString().substring(0, 8)

        val correspondingAnalyticsList = viewModel.analyticsList
                .filter { it.range?.start?.contains(currentDay) == true }

        correspondingAnalyticsList.forEach { analytics ->
            val startRange = analytics.range?.start
            val endRange = analytics.range?.end

            if (startRange != null && endRange != null) {
                val startRangeTimestamp = startRange
                        .substringBefore(".")
                        .toLong()
                val endRangeTimestamp = endRange
                        .substringBefore(".")
                        .toLong()
                if (startRangeTimestamp <= currentTimestamp && currentTimestamp <= endRangeTimestamp) {
                    return analytics
                }
            }
        }

        return null
    }

    /**
     * Either view may be null, and only the given ones change; visibility switches between VISIBLE
     * and INVISIBLE, never GONE.
     */
    private fun updateVisibility(root: LinearLayout? = null, imageView: ImageView? = null, isVisible: Boolean) {
        if (!isVisible) {
            root?.visibility = View.INVISIBLE
            imageView?.visibility = View.INVISIBLE
        } else {
            root?.visibility = View.VISIBLE
            imageView?.visibility = View.VISIBLE
        }
    }

    /**
     * The date is parsed, converted to UTC and moved by the camera offset, then truncated, so this
     * gives the start of the camera's local date in UTC fields (callers take the offset off again).
     */
    private fun toMidnightUTCDateTime(dateTime: String): DateTime {
        // Example: with offset 3600, a time of 23:30 UTC becomes 00:30 of the next day and
        // truncates to that day's 00:00. A null offset throws.
        return DateTime.parse(
            dateTime,
            DateTimeUtil.DATETIME_FORMATTER
        ).withZone(DateTimeZone.UTC).plusSeconds(viewModel.cameraTimezone.value!!).withTimeAtStartOfDay()
    }

    /**
     * Playback counts come straight from the stored record rather than from the camera's live
     * counters, and showAnalytics runs every time.
     */
    private fun displayAnalytics(findAnalytics: AnalyticsData) {

        activity.analyticsBinding.valueIn.text = findAnalytics.numIn.toString()
        activity.analyticsBinding.valueOut.text = findAnalytics.numOut.toString()

        // Set analytics value IN-OUT if it is not null
        if (findAnalytics.delta.toString() == "null") {
            activity.analyticsBinding.valueDelta.text = "0"
        } else {
            activity.analyticsBinding.valueDelta.text = findAnalytics.delta.toString()
        }

        // Color will be same if increase is greater or lesser than one
        setColorForAnalytics()

        showAnalytics()
    }

    /**
     * data is JSON that maps namespace keys to Motion lists, and only the TRACKING entry is drawn.
     * When motion is disabled, the method returns without touching the view. Gson returns null for
     * null input, and the cast to a non-null Map then fails; that failure, like bad JSON, lands in
     * the catch, which hides the motion view as an empty list would. A missing key hides it the
     * same way.
     */
    fun showMotion(data: String?, cameraPreview: ImageView, motionPreview: ImageView) {
        if (!viewModel.isMotionEnabled()) return
        try {
            val type = object : TypeToken<Map<String, List<Motion>>>(){}.type
            val map = Gson().fromJson<Any>(data, type) as Map<String, List<Motion>>
            updateMotion(map[AnalyticsNamespace.TRACKING.value], cameraPreview, motionPreview)
        } catch (e: Exception) {
            e.printStackTrace()
            updateMotion(null, cameraPreview, motionPreview)
        }
    }

    /**
     * Points are fractions of the preview size. For a 1000 x 500 preview, points (0.1, 0.2) and
     * (0.5, 0.6) give a rectangle from (100, 100) to (500, 300). If the preview has no size yet or
     * no drawable, the view is made visible but keeps its previous image.
     */
    private fun updateMotion(motion: List<Motion>?, cameraPreview: ImageView, motionView: ImageView) {
        val showMotion = !motion.isNullOrEmpty()
        motionView.visibility = if (showMotion) View.VISIBLE else View.GONE
        if (!showMotion) return
        val viewportWidth = cameraPreview.width
        val viewportHeight = cameraPreview.height
        if (viewportWidth > 0 && viewportHeight > 0 && cameraPreview.drawable != null) {
            val bitmap = Bitmap.createBitmap(viewportWidth, viewportHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            mPaint.style = Paint.Style.STROKE
            mPaint.color = Color.GREEN
            mPaint.strokeWidth = 6f
            motion?.forEach { motion ->
                motion.motion?.let { shapes ->
                    // Each rectangle is given by two consecutive corner points
                    var i = 0
                    // Points are taken in pairs, so with five points the pairs (0,1) and (2,3) are
                    // drawn and the i + 2 check skips the last point.
                    while (i <= shapes.size) {
                        if (i + 2 <= shapes.size) {
                            val p1x = shapes[i][0]
                            val p1y = shapes[i][1]
                            val p2x = shapes[i + 1][0]
                            val p2y = shapes[i + 1][1]
                            val rectF = RectF(p1x * viewportWidth, p1y * viewportHeight, p2x * viewportWidth, p2y * viewportHeight)
                            canvas.drawRect(rectF, mPaint)
                        }
                        i += 2
                    }
                }
            }
            motionView.setImageDrawable(BitmapDrawable(Resources.getSystem(), bitmap))
        }
    }

    /**
     * Draws the intrusion and loitering polygons, the tampering polygon and the crossing lines
     * with direction arrows, all taken from the camera's active settings and scaled from
     * preview-size fractions. Once polygonsDrawn is set, later calls only show the view.
     */
    fun drawPolygons(cameraDisplayable: CameraDisplayable, cameraPreview: ImageView, polygonsImageView: ImageView) {
        if (polygonsDrawn) {
            polygonsImageView.visibility = View.VISIBLE
        } else {
            val tamperingAPI = cameraDisplayable.cameraParameters?.cameraActiveSettings?.activeApplication?.v?.eenIvi?.features?.tampering?.regions?.tamper?.poly
            val linecrossAPI = cameraDisplayable.cameraParameters?.cameraActiveSettings?.activeApplication?.v?.eenIvi?.features?.linecross?.lines
            val loiteringAPI = cameraDisplayable.cameraParameters?.cameraActiveSettings?.activeApplication?.v?.eenIvi?.features?.loitering?.regions?.values
            val intrusionAPI = cameraDisplayable.cameraParameters?.cameraActiveSettings?.activeApplication?.v?.eenIvi?.features?.intrusion?.regions?.values

            // Returns without drawing when no feature region or line is configured.
            if (tamperingAPI.isNullOrEmpty() &&
                linecrossAPI.isNullOrEmpty() &&
                loiteringAPI.isNullOrEmpty() &&
                intrusionAPI.isNullOrEmpty()) return

            val viewportWidth = cameraPreview.width
            val viewportHeight = cameraPreview.height
            // If the preview has no size or no drawable, nothing is drawn and polygonsDrawn stays
            // false, so the next call tries again.
            if (viewportWidth > 0 && viewportHeight > 0 && cameraPreview.drawable != null) {
                val bitmap = Bitmap.createBitmap(viewportWidth, viewportHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                mPaint.style = Paint.Style.STROKE
                mPaint.color = Color.GREEN
                mPaint.strokeWidth = 6f
                // One Path collects every polygon and is not reset between groups, so each
                // drawPath below draws again every polygon added so far, all with the same stroke
                // paint.
                var path = Path()
                var p1x: Double
                var p1y: Double

                // Intrusion
                intrusionAPI?.forEach { intrusion ->

                    val intrusionPoly = intrusion.poly
                    val polySize = intrusionPoly?.size?.minus(1)

                    var originX = 0.0
                    var originY = 0.0

                    // Each polygon starts with moveTo and then lineTo its own first vertex, a
                    // zero-length segment, before joining the rest. After the last vertex it draws
                    // back to the first, so a triangle A, B, C gives the segments A-A, A-B, B-C
                    // and C-A.
                    intrusionPoly?.forEachIndexed { index, s ->
                        if (index == 0) {
                            originX = s[0] * viewportWidth
                            originY = s[1] * viewportHeight
                            path.moveTo(originX.toFloat(), originY.toFloat())
                        }
                        p1x = s[0] * viewportWidth
                        p1y = s[1] * viewportHeight
                        path.lineTo(p1x.toFloat(), p1y.toFloat())
                        if (polySize == index) path.lineTo(originX.toFloat(), originY.toFloat())
                    }
                }

                canvas.drawPath(path, mPaint)

                // Loitering
                loiteringAPI?.forEach { loitering ->

                    val loiteringPoly = loitering.poly
                    val polySize = loiteringPoly?.size?.minus(1)

                    var originX = 0.0
                    var originY = 0.0

                    loiteringPoly?.forEachIndexed { index, s ->
                        if (index == 0) {
                            originX = s[0] * viewportWidth
                            originY = s[1] * viewportHeight
                            path.moveTo(originX.toFloat(), originY.toFloat())
                        }
                        p1x = s[0] * viewportWidth
                        p1y = s[1] * viewportHeight
                        path.lineTo(p1x.toFloat(), p1y.toFloat())
                        if (polySize == index) path.lineTo(originX.toFloat(), originY.toFloat())
                    }
                }

                canvas.drawPath(path, mPaint)

                // Tampering
                val tamperingPolySize = tamperingAPI?.size?.minus(1)

                var originX = 0.0
                var originY = 0.0

                // The tampering region is a single polygon, traced the same way as the intrusion
                // and loitering polygons.
                tamperingAPI?.forEachIndexed { index, s ->
                    if (index == 0) {
                        originX = s[0] * viewportWidth
                        originY = s[1] * viewportHeight
                        path.moveTo(originX.toFloat(), originY.toFloat())
                    }
                    path.lineTo((s[0] * viewportWidth).toFloat(), (s[1] * viewportHeight).toFloat())
                    if (tamperingPolySize == index) path.lineTo(originX.toFloat(), originY.toFloat())
                }

                canvas.drawPath(path, mPaint)

                // Line Cross
                linecrossAPI?.values?.forEach { lineCross ->
                    lineCross.line?.let { shapes ->
                        // Each line is given by two consecutive points
                        var i = 0
                        // Same pairing as in updateMotion: each line runs between two consecutive
                        // points, and an odd trailing point is skipped.
                        while (i <= shapes.size) {
                            if (i + 2 <= shapes.size) {
                                val p1x = shapes[i][0] * viewportWidth
                                val p1y = shapes[i][1] * viewportHeight
                                val p2x = shapes[i + 1][0] * viewportWidth
                                val p2y = shapes[i + 1][1] * viewportHeight

                                canvas.drawLine(p1x.toFloat(), p1y.toFloat(), p2x.toFloat(), p2y.toFloat(), mPaint)

                                // draw arrows
                                val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                                arrowPaint.style = Paint.Style.FILL
                                arrowPaint.color = Color.GREEN
                                arrowPaint.strokeWidth = 6f

                                val dx = abs((p2x - p1x) / 2)
                                val dy = abs((p2y - p1y) / 2)

                                // For (100, 300) and (500, 100), dx 200 and dy 100 put the
                                // midpoint at (300, 200), the same as averaging the two ends.
                                val middleX = if (p1x > p2x) p2x + dx else p1x + dx
                                val middleY = if (p1y > p2y) p2y + dy else p1y + dy

                                // Each arrow is a filled triangle with its tip on the midpoint and
                                // a base 80 px wide, 50 px from the tip. Screen y grows downward,
                                // so for "up" the base sits below the tip. Other vector values
                                // draw no arrow.
                                when (lineCross.vector) {
                                    "up" -> {
                                        // Resetting drops the region polygons from the path; they
                                        // are already on the canvas. From here on, the path holds
                                        // one arrow at a time.
                                        path.reset()
                                        path.moveTo(middleX.toFloat(), middleY.toFloat())
                                        path.lineTo((middleX.toFloat() + 40F), (middleY.toFloat() + 50F))
                                        path.lineTo((middleX.toFloat() - 40F), (middleY.toFloat() + 50F))
                                    }
                                    "down" -> {
                                        path.reset()
                                        path.moveTo(middleX.toFloat(), middleY.toFloat())
                                        path.lineTo((middleX.toFloat() - 40F), (middleY.toFloat() - 50F))
                                        path.lineTo((middleX.toFloat() + 40F), (middleY.toFloat() - 50F))
                                    }
                                    "left" -> {
                                        path.reset()
                                        path.moveTo(middleX.toFloat(), middleY.toFloat())
                                        path.lineTo((middleX.toFloat() + 40F), (middleY.toFloat() - 50F))
                                        path.lineTo((middleX.toFloat() + 40F), (middleY.toFloat() + 50F))
                                    }
                                    "right" -> {
                                        path.reset()
                                        path.moveTo(middleX.toFloat(), middleY.toFloat())
                                        path.lineTo((middleX.toFloat() - 40F), (middleY.toFloat() - 50F))
                                        path.lineTo((middleX.toFloat() - 40F), (middleY.toFloat() + 50F))
                                    }
                                    else -> path.reset()
                                }

                                // With FILL, the open three-point path is closed implicitly and
                                // filled as a triangle; after an unknown vector, the empty path
                                // draws nothing.
                                canvas.drawPath(path, arrowPaint)
                            }
                            i += 2
                        }
                    }
                }

                // The flag is set only when the view was INVISIBLE. If it was VISIBLE or GONE, the
                // bitmap is still applied but the next call draws again, and a GONE view stays
                // GONE.
                if (polygonsImageView.visibility == View.INVISIBLE) {
                    polygonsImageView.visibility = View.VISIBLE
                    polygonsDrawn = true
                }
                
                polygonsImageView.setImageDrawable(BitmapDrawable(Resources.getSystem(), bitmap))
            }
        }
    }

    companion object {
        /**
         * True whenever a features object exists, even one with no regions or lines; drawPolygons
         * then returns early without drawing.
         */
        fun hasFeatures(cameraDisplayable: CameraDisplayable?): Boolean =
                cameraDisplayable?.cameraParameters?.cameraActiveSettings?.activeApplication?.v?.eenIvi?.features != null
    }
}

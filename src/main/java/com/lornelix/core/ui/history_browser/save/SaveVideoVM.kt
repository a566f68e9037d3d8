/*
 * Holds the save-video screen's choices as plain properties and runs three server calls, each
 * reported through its own LiveData of DataState. Each call sets Loading synchronously with value,
 * so it must start on the main thread. Success or error is then posted from the io thread, because
 * the subscriptions have no observeOn. loadVideoInterval turns an event timestamp into the
 * recording that covers it. checkVideoAvailability lists the recordings of a chosen interval and
 * stores that interval only on success, and downloadVideo submits the request. All subscriptions
 * share one CompositeDisposable, disposed when the view model is cleared.
 */
package com.lornelix.core.ui.history_browser.save

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.history.api.HistoryBrowserRepository
import app.util2.DataState
import app.util2.ServiceLocator
import com.lornelix.core.model.history_browser.Video
import com.lornelix.core.model.history_browser.VideoInterval
import com.lornelix.core.ui.history_browser.save.playback_speed.PlaybackSpeedOption
import h.d.a.c0.e.download.body.DownloadVideoBody
import history.browser.util.DateTimeUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * State of the save-video screen, kept across view recreation: the chosen interval, type, speed,
 * notes, timezone and description, and the results of the server calls (find the recording of
 * an event, list the recordings of an interval, request the download).
 */
class SaveVideoVM(
    private val repository: HistoryBrowserRepository =
        HistoryBrowserRepository(ServiceLocator.apiComponentProvider.apiClient())
) : ViewModel() {

    /** No recording holds the requested event. */
    class NoVideoFound : Exception("No video found")

    /** The server refused or failed the download request. */
    class DownloadFailed(cause: Throwable) : Exception(cause)

    /**
     * Nothing in this class reads or sets it; it stays false until a caller sets it.
     */
    var isInitialized = false
    /**
     * Reading it before a caller assigns it or checkVideoAvailability succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoInterval: VideoInterval
    var downloadType: DownloadType? = null
    /**
     * Defaults to 1x until the user picks another speed.
     */
    var playbackSpeed: PlaybackSpeedOption = PlaybackSpeedOption.X1
    var notes: String = ""
    var timezone: String? = null
    var description: String? = null

    /**
     * Each state has a private mutable holder and a read-only view, so only this class can publish
     * states.
     */
    private val _downloadState = MutableLiveData<DataState<Unit>>()
    val downloadState: LiveData<DataState<Unit>> = _downloadState
    private val _videosState = MutableLiveData<DataState<List<Video>>>()
    val videosState: LiveData<DataState<List<Video>>> = _videosState
    private val _intervalState = MutableLiveData<DataState<VideoInterval>>()
    val intervalState: LiveData<DataState<VideoInterval>> = _intervalState

    private val disposables = CompositeDisposable()
    /**
     * The formatter parses in UTC, so a timestamp without zone information is read as UTC time.
     */
    private val timestampFormat = DateTimeFormat.forPattern(DateTimeUtil.TIMESTAMP_PATTERN).withZoneUTC()

    /** Finds the recording of [cameraId] that holds [timestamp] ("yyyyMMddHHmmss.SSS", UTC). */
    @Suppress("UNCHECKED_CAST")
    fun loadVideoInterval(cameraId: String?, timestamp: String?) {
        // A missing camera or timestamp is reported as NoVideoFound without any server call.
        if (cameraId == null || timestamp == null) {
            _intervalState.value = DataState.Error(NoVideoFound()) as DataState<VideoInterval>
            return
        }
        // Start and end of the query are the same instant, so the server is asked only for
        // recordings that include that moment.
        val time = DateTime.parse(timestamp, timestampFormat).withZone(DateTimeZone.UTC)
        _intervalState.value = DataState.Loading.instance as DataState<VideoInterval>
        disposables.add(repository.getVideosInRange(cameraId, time, time)
            .subscribeOn(Schedulers.io())
            .subscribe({ videos ->
                val video = videos.firstOrNull()
                // Only the first recording returned is used; its start and end strings are parsed
                // with the same UTC pattern.
                _intervalState.postValue(
                    if (video == null) DataState.Error(NoVideoFound()) as DataState<VideoInterval>
                    else DataState.Success(VideoInterval(parse(video.start), parse(video.end)))
                )
            }, { _intervalState.postValue(DataState.Error(it) as DataState<VideoInterval>) }))
    }

    /** Lists the recordings of [cameraId] within [interval], which becomes the selected interval. */
    @Suppress("UNCHECKED_CAST")
    fun checkVideoAvailability(cameraId: String, interval: VideoInterval) {
        _videosState.value = DataState.Loading.instance as DataState<List<Video>>
        // On error videoInterval keeps its earlier value and only the error state is posted.
        disposables.add(repository.getVideosInRange(cameraId, interval.start, interval.end)
            .subscribeOn(Schedulers.io())
            .subscribe({ videos ->
                videoInterval = interval
                _videosState.postValue(DataState.Success(videos))
            }, { _videosState.postValue(DataState.Error(it) as DataState<List<Video>>) }))
    }

    /** Sends the download request; a failure arrives as [DownloadFailed]. */
    @Suppress("UNCHECKED_CAST")
    fun downloadVideo(body: DownloadVideoBody) {
        // A second call while one is running is not blocked; both results are posted, the later
        // one last.
        _downloadState.value = DataState.Loading.instance as DataState<Unit>
        disposables.add(repository.downloadVideo(body)
            .subscribeOn(Schedulers.io())
            .subscribe({ _downloadState.postValue(DataState.Success(Unit)) },
                { _downloadState.postValue(DataState.Error(DownloadFailed(it)) as DataState<Unit>) }))
    }

    private fun parse(timestamp: String): DateTime = DateTime.parse(timestamp, timestampFormat)

    override fun onCleared() {
        // Disposing rather than clearing also stops any subscription added afterwards.
        disposables.dispose()
    }
}

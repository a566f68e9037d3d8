package com.lornelix.core.ui.downloads.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.api.DownloadRepository
import app.download.list.DownloadAdapter
import app.util2.AccountPermissionChecker
import app.util2.ServiceLocator
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.download.Download
import com.lornelix.core.model.download.DownloadRequest
import history.browser.util.DateTimeUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * The downloads screen: the list of GET /g/uinotification split into ready downloads and
 * requests, the user's rights (save, history, live), requesting a download again and saving a
 * prepared file to the phone with its progress shown in the row.
 */
class DownloadsViewModel : ViewModel() {

    /** What the list shows: loading or not, every entry of the server, and a one-off message. */
    class Status(
        private val loading: Boolean,
        private val items: List<Download>,
        private val message: Message? = null
    ) {
        enum class Message { InternalError, DownloadStarted, DownloadRequestedAgain, DownloadCompletedInGallery }

        fun isLoading(): Boolean = loading
        fun items(): List<Download> = items
        fun message(): Message? = message
    }

    private val repository by lazy { DownloadRepository(ServiceLocator.apiComponentProvider.apiClient()) }
    private val disposables = CompositeDisposable()

    /** The screen starts loading: the first fetch runs when the fragment sees this status. */
    private val status = MutableLiveData(Status(true, emptyList()))
    private val canSaveVideo = MutableLiveData<Boolean>()
    private val showTimeline = MutableLiveData<Boolean>()
    private val fullscreen = MutableLiveData<Boolean>()

    private var adapter: DownloadAdapter? = null

    /** Progress of the files being saved: (download key, percent). */
    private val progress = PublishSubject.create<Pair<String, Int>>().toSerialized()
    private val nextDownloadId = AtomicInteger(1)
    private val runningDownloads = mutableMapOf<Int, Disposable>()
    /** Transfers cancelled by the user: their file is no longer written nor their progress shown. */
    private val cancelled = java.util.concurrent.ConcurrentHashMap.newKeySet<Int>()

    fun status(): LiveData<Status> = status
    fun canSaveVideo(): LiveData<Boolean> = canSaveVideo
    fun showTimeline(): LiveData<Boolean> = showTimeline
    fun isFullscreen(): LiveData<Boolean> = fullscreen

    /** The rights are known once they were read from the user and the account. */
    fun hasPermissions(): Boolean = canSaveVideo.value != null

    /** Ready downloads: a prepared file that has not expired. */
    fun downloads(): List<Download>? = status.value?.items()?.filter { it.isReady() }

    /** Requests: entries whose file is not ready yet or has expired (they can be asked for again). */
    fun requests(): List<Download>? = status.value?.items()?.filterNot { it.isReady() }

    /** The rows whose progress [startProgressUpdates] updates; the context is not kept. */
    @Suppress("UNUSED_PARAMETER")
    fun setup(adapter: DownloadAdapter, context: Context) {
        this.adapter = adapter
    }

    /** Sends the progress of saved files to the rows of the adapter, on the main thread. */
    fun startProgressUpdates() {
        disposables.add(
            progress.observeOn(AndroidSchedulers.mainThread())
                .subscribe { (key, percent) -> adapter?.updateProgress(key, percent) }
        )
    }

    /**
     * Reads the rights of the signed-in user together with those of the active account
     * (GET /g/account): saving needs export_video, the timeline recorded_video, live live_video.
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadPermissions(context: Context) {
        val userPermissions = SessionManager.user?.permissions.orEmpty()
        val accountId = SessionManager.user?.activeAccountId
        val account = if (accountId == null) Single.just(emptyList())
        else repository.getAccount(accountId).map { it.accountPermissions.orEmpty() }
        disposables.add(
            account.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ accountPermissions ->
                    applyPermissions((userPermissions + accountPermissions).joinToString())
                }, {
                    applyPermissions(userPermissions.joinToString())
                })
        )
    }

    private fun applyPermissions(permissions: String) {
        canSaveVideo.value = AccountPermissionChecker(permissions).isExportVideo
        showTimeline.value = permissions.contains("recorded_video")
        fullscreen.value = permissions.contains("live_video")
    }

    /** GET /g/uinotification; a failure keeps the entries shown and reports an internal error. */
    fun fetchDownloads() {
        disposables.add(
            repository.getDownloads()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ downloads ->
                    status.value = Status(false, downloads)
                }, {
                    status.value = Status(false, currentItems(), Status.Message.InternalError)
                })
        )
    }

    /** POST /g/video_download with the camera and range of the earlier request, then reloads. */
    fun requestDownload(download: Download) {
        val details = download.details
        val request = DownloadRequest(
            details.cameraId, details.startTimestamp, details.endTimestamp,
            details.downloadType, details.notes, details.videoDescription
        )
        status.value = Status(true, currentItems())
        disposables.add(
            repository.downloadVideo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    status.value = Status(true, currentItems(), Status.Message.DownloadRequestedAgain)
                    fetchDownloads()
                }, {
                    status.value = Status(false, currentItems(), Status.Message.InternalError)
                })
        )
    }

    /**
     * Saves the prepared file of [download] to [path], reporting the progress to [adapter]'s row;
     * the transfer gets an id so that it can be cancelled.
     */
    fun saveDownload(download: Download, path: String, adapter: DownloadAdapter) {
        this.adapter = adapter
        val downloadId = nextDownloadId.getAndIncrement()
        download.downloadId = downloadId.toLong()
        download.showBlueDot = true
        adapter.updateProgress(download.key, 0)
        status.value = Status(false, currentItems(), Status.Message.DownloadStarted)
        val disposable = repository.getDownloadFile(download.key)
            .map { body -> writeFile(body, File(path), download.key, downloadId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { runningDownloads.remove(downloadId) }
            .subscribe({
                adapter.updateProgress(download.key, 100)
                status.value = Status(false, currentItems(), Status.Message.DownloadCompletedInGallery)
            }, {
                adapter.resetProgress(download.key)
                status.value = Status(false, currentItems(), Status.Message.InternalError)
            })
        runningDownloads[downloadId] = disposable
        disposables.add(disposable)
    }

    /** Stops the transfer with this id; the partial file stays until the next save overwrites it. */
    fun cancelDownload(downloadId: Int) {
        cancelled += downloadId
        runningDownloads.remove(downloadId)?.dispose()
    }

    /** The start of the footage in the timestamp form the history browser reads. */
    fun formatTimestamp(timestamp: String): String =
        DateTimeUtil.INSTANCE.toTimestamp(DateTimeUtil.INSTANCE.fromTimestamp(timestamp))

    private fun writeFile(body: okhttp3.ResponseBody, file: File, key: String, downloadId: Int): File {
        file.parentFile?.mkdirs()
        val total = body.contentLength()
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var written = 0L
                var lastPercent = -1
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0 || downloadId in cancelled) break
                    output.write(buffer, 0, read)
                    written += read
                    if (total > 0) {
                        val percent = (written * 99 / total).toInt()
                        if (percent != lastPercent) {
                            lastPercent = percent
                            progress.onNext(key to percent)
                        }
                    }
                }
            }
        }
        return file
    }

    private fun currentItems(): List<Download> = status.value?.items().orEmpty()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

package app.history.timeline

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.briderio.video.TimelineDownload
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Loads the timeline's strip images ([TimelineDownload]s) one at a time, in the order they were
 * enqueued, with [fetch] on a background thread, and hands each bitmap back on the main thread to
 * the holder that asked for it. A failed download is queued again until it has been retried
 * [maxRetries] times.
 */
class TimelineLoader(
    private val fetch: (TimelineDownload) -> Bitmap?,
    private val maxRetries: Int = 3
) {
    /** Downloads waiting to start, oldest first. */
    val queue: ArrayDeque<TimelineDownload> = ArrayDeque()

    /** Downloads being fetched now. */
    val inProgress: MutableList<TimelineDownload> = ArrayList()

    private var debugEnabled = false
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** With debug on, every download start, result and retry is logged. */
    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    fun enqueue(download: TimelineDownload) {
        synchronized(this) {
            // A holder showing the same period asks again on every bind: keep one request.
            if (queue.contains(download) || inProgress.contains(download)) return
            queue.addLast(download)
        }
        executor.execute { next() }
    }

    private fun next() {
        val download = synchronized(this) {
            val d = queue.removeFirstOrNull() ?: return
            inProgress.add(d)
            d
        }
        if (debugEnabled) Log.d(TAG, "start $download")
        val bitmap = try {
            fetch(download)
        } catch (e: Exception) {
            if (debugEnabled) Log.d(TAG, "failed $download", e)
            null
        }
        synchronized(this) { inProgress.remove(download) }
        if (bitmap != null) {
            mainHandler.post { download.viewHolder.updateEvent(download, bitmap, download.pngSpanType) }
        } else if (download.retry < maxRetries) {
            enqueue(download.copy(download.viewHolder, download.period, download.pngSpanType,
                download.itemWidth, download.now, download.isNow, download.retry + 1))
        }
    }

    private companion object {
        const val TAG = "TimelineLoader"
    }
}

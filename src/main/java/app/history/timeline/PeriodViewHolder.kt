/*
 * Binds one Period to a timeline row. It shows the period's start time in the adapter's time zone
 * and alternates the row background by position. Depending on where the period lies relative to
 * the current time, it shows the images at full width, covers the future part with an overlay, or
 * hides them. For past and current periods it queues motion and video image requests on the
 * adapter's downloader, naming itself as the target. The finished bitmaps come back through
 * updateEvent, which compares them against the id stored during binding, so bindPeriod must run
 * before any result can be shown.
 */
package app.history.timeline

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.briderio.video.TimelineDownload
import history.browser.util.DateTimeUtil
import com.lornelix.core.ui.history_browser.Period
import com.lornelix.core.ui.history_browser.controller.PngSpanHandler
import com.lornelix.mobotix.android.R
import org.joda.time.DateTime

class PeriodViewHolder(
    private val context: Context,
    itemView: View,
    private val timelineAdapter: TimelineAdapter
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Id of the period currently bound. It is written by cleanViewHolder and compared in
     * updateEvent to drop stale downloads.
     */
    private var id: String? = null

    private val timestampTextView: TextView = itemView.findViewById(R.id.timestampTextView)
    private val backgroundView: CardView = itemView.findViewById(R.id.backgroundView)
    private val motionImageView: ImageView = itemView.findViewById(R.id.motionImageView)
    private val videoImageView: ImageView = itemView.findViewById(R.id.videoImageView)

    private val overlayCurtainView: View = itemView.findViewById(R.id.overlayCurtainView)
    private val overlayView: View = itemView.findViewById(R.id.overlayView)

    val testingMotionView: View = itemView.findViewById(R.id.testingMotionView)
    val testingVideoView: View = itemView.findViewById(R.id.testingVideoView)

    fun bindPeriod(position: Int, period: Period, itemClickListener: TimelineAdapter.OnItemClickListener) {
        // Runs before any request is queued, so that results for this period match the stored id.
        cleanViewHolder(period)

        itemView.setOnClickListener {
            itemClickListener.onItemClick(period)
        }

        timestampTextView.text = period.startTime.withZone(timelineAdapter.timeZone).toString("HH:mm:ss")
        // Even positions show the card and get the light curtain colour; for example, position 3
        // hides the card and uses timeline_background.
        backgroundView.visibility = if(position % 2 == 0) View.VISIBLE else View.GONE
        overlayCurtainView.setBackgroundResource(if(position % 2 == 0) R.color.timeline_light_background else R.color.timeline_background)

        // The item width is not known until the first layout pass
        if (timelineAdapter.itemWidth == 0) {
            itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the measurement and the call to refresh happen only once
                    // per listener.
                    itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Stored on the shared adapter, so later binds from every holder skip this
                    // branch while the value stays non-zero.
                    timelineAdapter.itemWidth = itemView.measuredWidth

                    timelineAdapter.refresh()

                    updateForeground(period, overlayView, motionImageView, videoImageView)
                }
            })
        } else {
            updateForeground(period, overlayView, motionImageView, videoImageView)
        }
    }

    fun updateEvent(download: TimelineDownload, bitmap: Bitmap, type: PngSpanHandler.PngSpanType) {
        // Ignore results for a period this holder no longer shows
        if(id != download.period.id) {
            return
        }
        when(type) {
            // A MOTION result only sets the bitmap; only a VIDEO result may also change widths.
            PngSpanHandler.PngSpanType.MOTION -> {
                motionImageView.setImageBitmap(bitmap)
            }
            PngSpanHandler.PngSpanType.VIDEO -> {
                videoImageView.setImageBitmap(bitmap)

                // Uses the time captured when the request was made, not the current time. With
                // itemWidth 400 and offset 100, both images become 300 wide.
                if(download.isNow) {
                    val offset = getOverlayOffset(download.period, download.now)
                    motionImageView.layoutParams.width = timelineAdapter.itemWidth - offset
                    videoImageView.layoutParams.width = timelineAdapter.itemWidth - offset
                }
            }
            else -> {}
        }

    }

    private fun cleanViewHolder(period: Period) {
        // Views are reset only when the period changes, so rebinding the same period keeps bitmaps
        // that are already loaded.
        if (id == null || id != period.id) {
            overlayView.visibility = View.GONE
            // If itemWidth is still 0 here, the widths are set again later by updateForeground or
            // updateEvent.
            overlayView.layoutParams.width = timelineAdapter.itemWidth
            motionImageView.visibility = View.VISIBLE
            motionImageView.layoutParams.width = timelineAdapter.itemWidth
            videoImageView.visibility = View.VISIBLE
            videoImageView.layoutParams.width = timelineAdapter.itemWidth
            motionImageView.setImageBitmap(null)
            videoImageView.setImageBitmap(null)
        }
        id = period.id
    }

    private fun updateForeground(period: Period, overlay: View, motionImage: ImageView, videoImage: ImageView) {
        // A single timestamp drives the branch choice, the offset and the requests, so they all
        // agree.
        val now = DateTimeUtil.INSTANCE.now()

        if (period.endTime.isBefore(now)) {
            // Period lies entirely in the past
            overlay.visibility = View.GONE
            overlayCurtainView.visibility = View.GONE

            motionImage.visibility = View.VISIBLE
            videoImage.visibility = View.VISIBLE

            motionImage.layoutParams.width = timelineAdapter.itemWidth
            videoImage.layoutParams.width = timelineAdapter.itemWidth

            // One MOTION and one VIDEO request are made per bind, both at full item width and with
            // the flag cleared.
            timelineAdapter.downloader.enqueue(TimelineDownload(this@PeriodViewHolder, period, PngSpanHandler.PngSpanType.MOTION, timelineAdapter.itemWidth, now, false, 0))
            timelineAdapter.downloader.enqueue(TimelineDownload(this@PeriodViewHolder, period, PngSpanHandler.PngSpanType.VIDEO, timelineAdapter.itemWidth, now, false, 0))

        } else if (period.startTime.isBefore(now) && period.endTime.isAfter(now)) {
            // Period contains the current moment: cover the part still in the future
            overlay.visibility = View.VISIBLE
            overlayCurtainView.visibility = View.VISIBLE

            motionImage.visibility = View.VISIBLE
            videoImage.visibility = View.VISIBLE

            val offset = getOverlayOffset(period, now)

            overlay.layoutParams.width = offset
            overlayCurtainView.layoutParams.width = offset

            // The flag is set here, which makes updateEvent narrow the images when the VIDEO
            // result arrives.
            timelineAdapter.downloader.enqueue(TimelineDownload(this@PeriodViewHolder, period, PngSpanHandler.PngSpanType.MOTION, timelineAdapter.itemWidth, now, true, 0))
            timelineAdapter.downloader.enqueue(TimelineDownload(this@PeriodViewHolder, period, PngSpanHandler.PngSpanType.VIDEO, timelineAdapter.itemWidth, now, true, 0))

        } else {
            // Period lies entirely in the future
            overlay.visibility = View.VISIBLE
            overlay.layoutParams.width = timelineAdapter.itemWidth

            overlayCurtainView.visibility = View.VISIBLE
            overlayCurtainView.layoutParams.width = timelineAdapter.itemWidth

            // No downloads are queued for a future period, so both images stay hidden and empty.
            motionImage.visibility = View.GONE
            videoImage.visibility = View.GONE

        }
    }

    // Width in pixels of the part of the period that lies after now; at least 1
    private fun getOverlayOffset(period: Period, now: DateTime): Int {
        val totalDuration = period.endTime.millis - period.startTime.millis
        val alreadySeen = period.endTime.millis - now.millis
        // Long arithmetic truncates the result. For a 60000 ms period that ends 15000 ms after
        // now, with itemWidth 400, this gives 15000*400/60000 = 100.
        val offset = (alreadySeen * timelineAdapter.itemWidth / totalDuration).toInt()
        // A remainder that truncates to 0 becomes 1, so the overlay is never given zero width.
        return if (offset == 0) 1 else offset
    }
}

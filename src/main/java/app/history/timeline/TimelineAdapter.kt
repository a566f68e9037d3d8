package app.history.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lornelix.core.ui.history_browser.Period
import com.lornelix.mobotix.android.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Adapter of the history browser's timeline strip: consecutive [Period]s of one length, from
 * [start] up to the period that holds the current moment. Zooming in shortens the periods, zooming
 * out lengthens them ([PERIOD_SECONDS]); the strip images of each period are loaded by [downloader].
 */
class TimelineAdapter(
    private val context: Context,
    var timeZone: DateTimeZone,
    private val start: DateTime,
    val downloader: TimelineLoader,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<PeriodViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(period: Period)
    }

    /** Width in pixels of one period cell; 0 until the first cell has been laid out. */
    var itemWidth: Int = 0

    /** The same loader as [downloader] (the debug panel's name for it). */
    val loader: TimelineLoader get() = downloader

    private var zoomPosition = DEFAULT_ZOOM_POSITION
    private var periods: List<Period> = buildPeriods()

    /** Shorter periods (more detail), down to the shortest length. */
    fun zoomPositionIn() {
        if (zoomPosition > 0) {
            zoomPosition--
            refresh()
        }
    }

    /** Longer periods (a wider view), up to the longest length. */
    fun zoomPositionOut() {
        if (zoomPosition < PERIOD_SECONDS.size - 1) {
            zoomPosition++
            refresh()
        }
    }

    /** Rebuilds the periods up to now and redraws the strip. */
    fun refresh() {
        periods = buildPeriods()
        notifyDataSetChanged()
    }

    private fun buildPeriods(): List<Period> {
        val lengthMillis = PERIOD_SECONDS[zoomPosition] * 1000L
        val now = DateTime(DateTimeZone.UTC).millis
        // Periods are aligned on whole multiples of their length, so ids stay the same across refreshes.
        var from = start.millis - start.millis % lengthMillis
        val result = ArrayList<Period>()
        while (from <= now) {
            val periodStart = DateTime(from, DateTimeZone.UTC)
            result.add(Period("${PERIOD_SECONDS[zoomPosition]}-$from", periodStart, periodStart.plusMillis(lengthMillis.toInt())))
            from += lengthMillis
        }
        return result
    }

    /** The period shown at [position]; null outside the strip. */
    fun periodAt(position: Int): Period? = periods.getOrNull(position)

    /** The position of the period that holds [time]: the first or last one for a time outside the strip. */
    fun positionOf(time: DateTime): Int =
        periods.indexOfFirst { !time.isBefore(it.startTime) && time.isBefore(it.endTime) }
            .takeIf { it >= 0 } ?: if (periods.isNotEmpty() && time.isBefore(periods[0].startTime)) 0 else periods.size - 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder =
        PeriodViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_timeline, parent, false), this)

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
        holder.bindPeriod(position, periods[position], itemClickListener)
    }

    override fun getItemCount(): Int = periods.size

    companion object {
        /** Period lengths in seconds, from the most zoomed in to the most zoomed out. */
        val PERIOD_SECONDS = intArrayOf(10, 30, 60, 300, 900, 3600)
        const val DEFAULT_ZOOM_POSITION = 2
    }
}

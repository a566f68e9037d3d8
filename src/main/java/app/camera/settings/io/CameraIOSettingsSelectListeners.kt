/*
 * Spinner listeners on an IO settings row that write the user's choice into maps held by
 * CameraIOSettingsAdapter and show or hide the row's related views. ThresholdSelectListener
 * records an alert throttle type per key. ScheduleSelectListener fills a schedule entry per key
 * from one of four presets, using the work-hours times it was built with. Each selection
 * overwrites the earlier value in the adapter's map for that key.
 */
package app.camera.settings.io

import android.view.View
import android.widget.AdapterView
import androidx.core.view.isVisible
import com.lornelix.core.model.camera.CameraSchedule

class ThresholdSelectListener(
    private val adapter: CameraIOSettingsAdapter,
    private val key: String,
    private val holder: CameraIOSettingsAdapter.IOSettingViewHolder
): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?,
        position: Int, id: Long
    ) {
        // Stored throttle types are one-based spinner positions
        adapter.alertThrottleTypesToSave[key] = position + 1
        // Position 0 (stored as type 1) hides and disables the max-per-hour field. Any later
        // position, for example 2 (stored as 3), shows and enables it.
        holder.maxPerHourView.isEnabled = position != 0
        holder.maxPerHourView.isVisible = position != 0
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        //do nothing
    }
}

class ScheduleSelectListener(
    private val adapter: CameraIOSettingsAdapter,
    private val scheduleKey: String,
    private val holder: CameraIOSettingsAdapter.IOSettingViewHolder,
    private val scheduleName: String,
    private val startHour: Int,
    private val startMinute: Int,
    private val dayOfWeek: List<Int>,
    private val endHour: Int,
    private val endMinute: Int
): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Every branch below uses !! on schedulesToSave[scheduleKey], so an entry is created
        // through the holder whenever the key is absent.
        if (!adapter.schedulesToSave.containsKey(scheduleKey)) {
            holder.createScheduleEntry(scheduleKey, scheduleName)
        }
        when (position) {
            0 -> {
                //full
                adapter.schedulesToSave[scheduleKey]!!.whenCodeName = "*"
            }
            1 -> {
                //workHours
                adapter.schedulesToSave[scheduleKey]!!.startTime = CameraSchedule.TimeObj(startHour, startMinute, weekdays = dayOfWeek)
                adapter.schedulesToSave[scheduleKey]!!.endTime = CameraSchedule.TimeObj(endHour, endMinute, weekdays = dayOfWeek)
                adapter.schedulesToSave[scheduleKey]!!.whenCodeName = "work"
            }
            2 -> {
                //afterHours
                adapter.schedulesToSave[scheduleKey]!!.startTime = CameraSchedule.TimeObj(endHour, endMinute, weekdays = dayOfWeek)
                adapter.schedulesToSave[scheduleKey]!!.endTime = CameraSchedule.TimeObj(startHour, startMinute, weekdays = dayOfWeek)
                adapter.schedulesToSave[scheduleKey]!!.whenCodeName = "nonwork"
            }
            3 -> {
                //set range
                val startHourS = holder.formatTimePart(holder.startHour)
                val endHourS = holder.formatTimePart(holder.endHour)
                val startMinS = holder.formatTimePart(holder.startMinute)
                val endMinS = holder.formatTimePart(holder.endMinute)
                val timeRangeStr = "$startHourS:$startMinS-$endHourS:$endMinS"
                adapter.schedulesToSave[scheduleKey]!!.whenCodeName = timeRangeStr
            }
        }
        // The custom range inputs are visible only for position 3. A position outside 0–3 changes
        // no schedule data but still hides them.
        holder.startHourView.isVisible = (position == 3)
        holder.startMinuteView.isVisible = (position == 3)
        holder.endHourView.isVisible = (position == 3)
        holder.endMinuteView.isVisible = (position == 3)
        holder.rangeSeparatorView.isVisible = (position == 3)
        holder.timeRangeView.isVisible = (position == 3)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}

/*
 * Binds each AccessItem to a row showing its day and its start and end hours, and turns edits in
 * that row into calls on four optional callbacks set by the owner. The adapter never changes the
 * items itself; the owner learns of each edit, with the row's position, only through these
 * callbacks. onBindViewHolder fills a row from the item, then attaches click and select handlers.
 * The handlers read the holder's position when the user acts, not when the row was bound. Hour
 * edits go through a TimePickerDialog, whose result is formatted, shown in the row at once, and
 * then reported.
 */
package com.lornelix.core.ui.user.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AccessItemBinding
import app.users.diff.AccessItemDiff
import com.lornelix.core.component.EenButton
import com.lornelix.core.component.EenSelectPicker
import com.lornelix.core.ui.user.helpers.TimePickerDialog
import com.lornelix.core.ui.user.model.AccessItem
import com.lornelix.mobotix.android.R

/**
 * Lists access periods, each with a day picker, start and end hour pickers and a delete button.
 * This adapter is meant to populate the child Views (or each item of the list components) with the data provided.
 */
class AccessAdapter : ListAdapter<AccessItem, AccessAdapter.TestViewHolder>(AccessItemDiff.INSTANCE) {

    /**
     * Every callback starts null and is called with a safe call, so an event with no callback set
     * does nothing.
     */
    private var onItemClickListener: ((position: Int) -> Unit)? = null
    private var setCustomHoursFromListener: ((time: String, position: Int) -> Unit)? = null
    private var setCustomHoursToListener: ((time: String, position: Int) -> Unit)? = null
    private var setCustomDayListener: ((day: Int, position: Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun setCustomHoursToListener(setCustomHoursToListener: (String, Int) -> Unit) {
        this.setCustomHoursToListener = setCustomHoursToListener
    }

    fun setCustomDayListener(setCustomDayListener: (Int, Int) -> Unit) {
        this.setCustomDayListener = setCustomDayListener
    }

    fun setCustomHoursFromListener(setCustomHoursFromListener: (String, Int) -> Unit) {
        this.setCustomHoursFromListener = setCustomHoursFromListener
    }

    override fun onBindViewHolder(holder: TestViewHolder, position: Int) {
        val itemAccess = getItem(position)

        holder.hourStartView.text = itemAccess.from
        holder.hourEndView.text = itemAccess.to
        holder.dayPicker.titleText = holder.itemView.context.getString(R.string.Day)
        // The day names are listed Monday first through Sunday, and the picker's selection is read
        // against this order.
        holder.dayPicker.values = (listOf(
                holder.itemView.context.resources.getString(R.string.Monday),
                holder.itemView.context.resources.getString(R.string.Tuesday),
                holder.itemView.context.resources.getString(R.string.Wednesday),
                holder.itemView.context.resources.getString(R.string.Thursday),
                holder.itemView.context.resources.getString(R.string.Friday),
                holder.itemView.context.resources.getString(R.string.Saturday),
                holder.itemView.context.resources.getString(R.string.Sunday)
        ))
        holder.dayPicker.selectedValue = itemAccess.dayOfWeek

        // adapterPosition is read when the day is chosen, so it follows any moves since binding;
        // for a row already removed, RecyclerView reports NO_POSITION (-1).
        holder.dayPicker.setOnSelectListener {
            setCustomDayListener?.invoke(it, holder.adapterPosition)
        }

        holder.deleteButton.setHeader(holder.itemView.context.getString(R.string.Delete))
        // Only the delete button reaches onItemClickListener; each bind attaches new listeners
        // that replace the earlier ones on the same recycled views.
        holder.deleteButton.setOnClickListener(dispatchItemClick(holder))
        holder.hourStartView.setOnClickListener(openStartTimePicker(holder))
        holder.hourEndView.setOnClickListener(openEndTimePicker(holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestViewHolder {
        return TestViewHolder(AccessItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun dispatchItemClick(holder: TestViewHolder): View.OnClickListener {
        return View.OnClickListener {
            onItemClickListener?.invoke(holder.adapterPosition)
        }
    }

    /**
     * Showing the dialog casts the row's context to AppCompatActivity, so the list must be
     * inflated under one; any other context throws ClassCastException.
     */
    private fun openStartTimePicker(holder: TestViewHolder): View.OnClickListener {
        return View.OnClickListener {
            TimePickerDialog(object : TimePickerDialog.TimePickerListener {
                override fun onTimeSet(time1: String, time2: String, time3: String) {
                    // For time1 "09", time2 "30" and time3 "AM", the text is "09:30 AM"; the view
                    // shows it even when no callback is set.
                    val hour = "${time1}:${time2} $time3"
                    holder.hourStartView.text = hour

                    setCustomHoursFromListener?.invoke(hour, holder.adapterPosition)
                }
            }).show((holder.itemView.context as AppCompatActivity).supportFragmentManager, "dialog")
        }
    }

    /**
     * Works like openStartTimePicker but writes the end-hour view and reports to
     * setCustomHoursToListener.
     */
    private fun openEndTimePicker(holder: TestViewHolder): View.OnClickListener {
        return View.OnClickListener {
            TimePickerDialog(object : TimePickerDialog.TimePickerListener {
                override fun onTimeSet(time1: String, time2: String, time3: String) {
                    val time = "${time1}:${time2} $time3"
                    holder.hourEndView.text = time

                    setCustomHoursToListener?.invoke(time, holder.adapterPosition)
                }
            }).show((holder.itemView.context as AppCompatActivity).supportFragmentManager, "dialog")
        }
    }

    /**
     * Keeps the row's views from the binding so binds can reach them without another lookup.
     */
    class TestViewHolder(itemBinding: AccessItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val dayPicker: EenSelectPicker = itemBinding.dayPicker
        val hourStartView: TextView = itemBinding.pickerCustomHourStart
        val hourEndView: TextView = itemBinding.pickerCustomHourEnd
        val deleteButton: EenButton = itemBinding.tvDeletePeriod
    }

}

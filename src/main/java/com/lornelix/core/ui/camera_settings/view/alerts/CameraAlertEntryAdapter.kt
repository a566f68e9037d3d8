package com.lornelix.core.ui.camera_settings.view.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.camera.settings.alerts.OptionsAdapterEntry
import app.inputdialog.BindingViewHolder
import app.ui.binding.CameraSettingAlertOptionRowBinding

/**
 * The checkbox rows of the alert entry screen: "All" first, then one row per option. Checking
 * "All" checks every row; unchecking a row unchecks "All".
 */
class CameraAlertEntryAdapter(private val callback: OnSelectedOptionCallback) :
    RecyclerView.Adapter<BindingViewHolder<CameraSettingAlertOptionRowBinding>>() {

    /** Callers that change the list notify the adapter themselves. */
    val items = arrayListOf<OptionsAdapterEntry>()

    private var allSelected = false

    /** Checks or unchecks "All" and, with it, every row. */
    fun setAllSelected(selected: Boolean) {
        allSelected = selected
        if (selected) {
            items.forEach { it.selected = true }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(CameraSettingAlertOptionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<CameraSettingAlertOptionRowBinding>, position: Int) {
        val entry = items[position]
        holder.binding.apply {
            header.text = entry.value
            value.visibility = View.GONE
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = entry.selected
            checkbox.setOnCheckedChangeListener { _, isChecked -> onChecked(holder.bindingAdapterPosition, isChecked) }
            root.setOnClickListener { checkbox.toggle() }
        }
    }

    private fun onChecked(position: Int, isChecked: Boolean) {
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) {
            allSelected = isChecked
            items.forEach { it.selected = isChecked }
            callback.onSelected(0, isChecked, false)
        } else {
            items[position].selected = isChecked
            val wasAll = allSelected
            if (!isChecked && allSelected) {
                allSelected = false
                items[0].selected = false
            }
            callback.onSelected(position, isChecked, !isChecked && wasAll)
        }
        // Posted so the list is not redrawn while it handles the click.
        recyclerView?.post { notifyDataSetChanged() }
    }

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getItemCount(): Int = items.size
}

/*
 * Binds each region of a fixed array to a row showing its name and its sensitivity as a whole
 * percentage. toInt truncates, so 37.9 shows as 37%. A tap hands the row's adapter position, which
 * matches the region's index in the array, to the listener.
 */
package com.lornelix.core.ui.camera_settings.view.motion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.inputdialog.BindingViewHolder
import app.ui.binding.MotionRegionRowBinding
import com.lornelix.core.model.camera.motion.Region

/**
 * Lists the motion regions of a camera with their sensitivity; a tap reports the region's index.
 */
class MotionRegionsAdapter(
    private val regions: Array<Region>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<BindingViewHolder<MotionRegionRowBinding>>() {

    interface OnItemClickListener {
        fun onItemClicked(index: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(MotionRegionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<MotionRegionRowBinding>, position: Int) {
        val region = regions[position]
        holder.binding.apply {
            regionName.text = region.name
            // Sensitivity is a percentage, as the master sensitivity is.
            regionSensitivity.text = "${region.motion_sensitivity.toInt()}%"
            // The position is read at click time, not captured at bind, so it stays right after
            // moves. It can be NO_POSITION (-1) while the row is being removed, and the listener
            // then gets -1 as is.
            regionRowLayout.setOnClickListener { listener.onItemClicked(holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount(): Int = regions.size
}

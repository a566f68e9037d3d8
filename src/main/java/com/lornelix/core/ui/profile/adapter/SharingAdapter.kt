package com.lornelix.core.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.profile.holder.ProfileActionHolder
import app.ui.binding.TextRowItemBinding
import com.lornelix.core.model.device.Device
import com.lornelix.mobotix.android.R

/**
 * The cameras that may be shared, one row per camera name; the search text keeps the cameras
 * whose name contains it (case ignored). A tap hands the camera to [listener].
 */
class SharingAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<ProfileActionHolder>() {

    interface OnItemClickListener {
        fun onItemClicked(camera: Device)
    }

    private var cameras: List<Device> = emptyList()
    private var shown: List<Device> = emptyList()

    /** Shows the cameras that match [filter]. */
    fun update(cameras: List<Device>, filter: String) {
        this.cameras = cameras
        applyFilter(filter)
    }

    /** Filters the list by [value] and tells whether no camera is left to show. */
    fun hasNoResults(value: String): Boolean {
        applyFilter(value)
        return shown.isEmpty()
    }

    private fun applyFilter(filter: String) {
        shown = cameras.filter { it.name.contains(filter.trim(), ignoreCase = true) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileActionHolder =
        ProfileActionHolder(TextRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProfileActionHolder, position: Int) {
        val camera = shown[position]
        holder.binding.textRow.setHeader(camera.name)
        holder.binding.textRow.setEndIconResource(R.drawable.ic_chevron_right)
        holder.binding.textRow.setOnClickListener { listener.onItemClicked(camera) }
    }
}

/*
 * Binds a list of Device objects to map search rows, showing each name and forwarding taps to the
 * callback.
 */
package com.lornelix.core.ui.search.map_camera

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MapSearchItemBinding
import com.lornelix.core.model.device.Device

/**
 * Rows of the map search page: one camera per row; a tap hands the camera to [onDeviceClick].
 */
class MapCameraSearchAdapter(
    context: Context,
    private val onDeviceClick: (Device) -> Unit
) : RecyclerView.Adapter<MapCameraSearchAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var devices: List<Device> = emptyList()

    /**
     * Replaces the whole list and redraws every row, so each call rebinds all visible holders
     * without diffing.
     */
    fun setDevices(devices: List<Device>) {
        this.devices = devices
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(MapSearchItemBinding.inflate(inflater, parent, false))

    override fun getItemCount() = devices.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = devices[position]
        holder.binding.cameraName.text = device.name
        // Set on every bind because holders are reused; the listener captures this row's device,
        // so a tap reports the camera currently shown.
        holder.binding.root.setOnClickListener { onDeviceClick(device) }
    }

    class ViewHolder(val binding: MapSearchItemBinding) : RecyclerView.ViewHolder(binding.root)
}

package com.lornelix.core.ui.camera_settings.view.subsettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.inputdialog.BindingViewHolder
import app.ui.binding.CameraSubSettingRowBinding

/**
 * Lists the label and value lines of a sub-settings screen; they cannot be edited.
 */
class CameraSubSettingsAdapter : RecyclerView.Adapter<BindingViewHolder<CameraSubSettingRowBinding>>() {
    /** Callers that change the list notify the adapter themselves. */
    val items = arrayListOf<CameraSubSettingObject>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<CameraSubSettingRowBinding> =
        BindingViewHolder(CameraSubSettingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<CameraSubSettingRowBinding>, position: Int) {
        holder.binding.root.apply {
            header = items[position].key
            value = items[position].value
        }
    }

    override fun getItemCount(): Int = items.size
}

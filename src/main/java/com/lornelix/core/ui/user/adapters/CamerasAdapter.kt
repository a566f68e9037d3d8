/*
 * Lists the camera items through ListAdapter, with CameraItemDiff deciding which rows change
 * between submitted lists. Each row shows the name and a check icon for checked items. A tap
 * passes the bound CameraItem to the callback registered by the screen.
 */
package com.lornelix.core.ui.user.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.inputdialog.BindingViewHolder
import app.ui.binding.TextRowItemBinding
import app.users.diff.CameraItemDiff
import com.lornelix.core.ui.user.model.CameraItem
import com.lornelix.mobotix.android.R

/** The cameras a user may be given: one row per camera, a check mark on the chosen ones. */
class CamerasAdapter : ListAdapter<CameraItem, BindingViewHolder<TextRowItemBinding>>(CameraItemDiff.INSTANCE) {

    /**
     * Null until setOnItemClick is called, so early taps are ignored.
     */
    private var onItemClick: ((CameraItem) -> Unit)? = null

    fun setOnItemClick(onItemClick: (CameraItem) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<TextRowItemBinding> =
        BindingViewHolder(TextRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<TextRowItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.textRow.setHeader(item.name)
        // The icon is set on every bind, either to the check drawable or cleared with null, so
        // recycled rows show the right state.
        holder.binding.textRow.setEndIconResource(if (item.isChecked) R.drawable.ic_check else null)
        // The lambda holds the item from this bind. A new list brings a rebind and a fresh
        // listener.
        holder.binding.textRow.setOnClickListener { onItemClick?.invoke(item) }
    }
}

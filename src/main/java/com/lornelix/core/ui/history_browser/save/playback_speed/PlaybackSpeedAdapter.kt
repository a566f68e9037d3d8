/*
 * Shows a fixed list of speed options, each paired with whether it is the current one, and passes
 * a tapped row's option to the callback. The adapter never changes the list or the selection
 * itself.
 */
package com.lornelix.core.ui.history_browser.save.playback_speed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleSelectionItemBinding

/**
 * One row per speed, the current one marked; a tap hands the speed to [onClick].
 */
class PlaybackSpeedAdapter(
    private val items: List<Pair<PlaybackSpeedOption, Boolean>>,
    private val onClick: (PlaybackSpeedOption) -> Unit
) : RecyclerView.Adapter<PlaybackSpeedAdapter.ViewHolder>() {

    class ViewHolder(val binding: SingleSelectionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SingleSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * The Boolean marks the selected row; more than one true shows more than one mark.
         */
        val (option, selected) = items[position]
        holder.binding.row.binding.header.text = option.label
        /**
         * INVISIBLE keeps the icon's space, so labels stay aligned whether marked or not.
         */
        holder.binding.row.binding.selectedIcon.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        /**
         * The listener is set again on each bind, so a recycled row reports its current option.
         */
        holder.binding.row.setOnClickListener { onClick(option) }
    }

    override fun getItemCount() = items.size
}

/*
 * Lists timezone ids as single-selection rows, where each item pairs an id with whether it is the
 * selected one. That flag shows or hides the row's check icon, and a tap on a row passes its id to
 * the callback. The adapter never changes the list itself.
 */
package com.lornelix.core.ui.history_browser.save.timezone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imagecache.Callback
import app.ui.binding.SingleSelectionItemBinding

/**
 * One row per timezone id, the selected one marked; a tap hands the id to [onClick].
 */
class TimezoneAdapter(
    private val items: List<Pair<String, Boolean>>,
    private val onClick: Callback<String>
) : RecyclerView.Adapter<TimezoneAdapter.ViewHolder>() {

    class ViewHolder(val binding: SingleSelectionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SingleSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (timezone, selected) = items[position]
        holder.binding.row.binding.header.text = timezone
        /**
         * INVISIBLE rather than GONE keeps the icon's space, so header text lines up across
         * checked and unchecked rows.
         */
        holder.binding.row.binding.selectedIcon.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.binding.row.setOnClickListener { onClick.accept(timezone) }
    }

    override fun getItemCount() = items.size
}

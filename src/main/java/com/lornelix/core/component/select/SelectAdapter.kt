package com.lornelix.core.component.select

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SelectRowBinding

/**
 * Rows of SelectActivity: one per key/value pair, the row at [selectedIndex] marked as chosen.
 */
class SelectAdapter(
    context: Context,
    private val listener: OnItemClickListener,
    private val selectedIndex: Int
) : RecyclerView.Adapter<SelectAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var entries: List<Map.Entry<String, String>> = emptyList()

    fun setItems(items: LinkedHashMap<String, String>) {
        entries = items.entries.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SelectRowBinding.inflate(inflater, parent, false))

    override fun getItemCount() = entries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = entries[position]
        holder.binding.optionHeader.text = entry.value
        holder.binding.optionValue.visibility = View.GONE
        holder.binding.selectedIcon.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            listener.onItemClicked(entry.key, entry.value, holder.bindingAdapterPosition)
        }
    }

    class ViewHolder(val binding: SelectRowBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClicked(key: String, value: String, index: Int)
    }
}

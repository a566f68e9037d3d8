/*
 * Keeps the choices as an ordered list and the selection as a position. setItems replaces the list
 * and rebinds every row. Binding marks the row whose position equals selectedIndex and gives it a
 * tap handler that moves the selection, rebinds the old and new rows, then calls the listener.
 */
package com.lornelix.core.component.select

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lornelix.core.component.row.EenSingleSelectionRow

/**
 * The choices of SelectActivity: one row per key/value entry showing the value, the selected one
 * marked. A tap selects the row and reports its key, value and position.
 */
class SelectAdapter(
    private val context: Context,
    private val listener: OnItemClickListener,
    private var selectedIndex: Int
) : RecyclerView.Adapter<SelectAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClicked(key: String, value: String, index: Int)
    }

    class ViewHolder(val row: EenSingleSelectionRow) : RecyclerView.ViewHolder(row)

    /**
     * Pairs kept in a list so a row can be read by position; the map's iteration order becomes the
     * row order.
     */
    private val entries = mutableListOf<Pair<String, String>>()

    /** Shows the entries in their order. */
    fun setItems(items: LinkedHashMap<String, String>) {
        entries.clear()
        items.forEach { (key, value) -> entries.add(key to value) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = EenSingleSelectionRow(context)
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(row)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (key, value) = entries[position]
        holder.row.binding.header.text = value
        // INVISIBLE keeps the icon's space in the layout, while GONE would remove it.
        holder.row.binding.selectedIcon.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
        holder.row.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedIndex
            selectedIndex = index
            // Example: selectedIndex 2 and a tap on row 5 rebind rows 2 and 5, and the listener
            // gets entry 5; a starting index such as -1 matches no row and is skipped here.
            if (previous in entries.indices) notifyItemChanged(previous)
            notifyItemChanged(index)
            listener.onItemClicked(key, value, index)
        }
    }

    override fun getItemCount(): Int = entries.size
}

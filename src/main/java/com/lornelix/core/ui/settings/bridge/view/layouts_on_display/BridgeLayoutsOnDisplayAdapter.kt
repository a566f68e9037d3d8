package com.lornelix.core.ui.settings.bridge.view.layouts_on_display

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.adapter.LayoutEntry
import com.lornelix.core.component.row.EenMultipleSelectionRow

/**
 * The layouts that can be shown on the bridge's local display, each with a check box. A tap on a
 * row reports its position; the screen toggles the entry and refreshes the row.
 */
class BridgeLayoutsOnDisplayAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<BridgeLayoutsOnDisplayAdapter.ViewHolder>() {

    val items: MutableList<LayoutEntry> = mutableListOf()

    class ViewHolder(val row: EenMultipleSelectionRow) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = EenMultipleSelectionRow(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(row)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = items[position]
        holder.row.binding.title.text = entry.optionName
        holder.row.binding.checkBox.isChecked = entry.isSelected
        // The row takes the tap, so the check box only shows the state.
        holder.row.binding.checkBox.isClickable = false
        holder.row.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClick(current)
        }
    }

    override fun getItemCount(): Int = items.size
}

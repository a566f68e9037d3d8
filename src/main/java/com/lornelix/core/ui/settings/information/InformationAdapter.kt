/*
 * Shows a fixed list of label and value pairs, one EenTextRow per item. The list comes in through
 * the constructor and is never replaced, so there is nothing to diff or notify.
 */
package com.lornelix.core.ui.settings.information

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lornelix.core.component.row.EenTextRow

/**
 * The rows of the information screen: each item's label with its value.
 */
class InformationAdapter(
    private val items: List<InformationArgs.Item>
) : RecyclerView.Adapter<InformationAdapter.ViewHolder>() {

    class ViewHolder(val row: EenTextRow) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = EenTextRow(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(row)
    }

    /**
     * Rows are recycled, so the header and the value are both set on every bind, even when the
     * value is null.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.row.setHeader(item.label)
        holder.row.setValue(item.value)
    }

    override fun getItemCount(): Int = items.size
}

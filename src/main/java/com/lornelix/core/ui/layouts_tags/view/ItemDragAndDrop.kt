package com.lornelix.core.ui.layouts_tags.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.layouts.tags.adapter.TagsAdapter
import java.util.Collections

/**
 * Drag-to-reorder of the layout grid in edit mode: a long press picks a tile up and dropping it
 * moves its pane in the adapter's list, which the save then sends in the new order.
 */
class ItemDragAndDrop(private val adapter: TagsAdapter) {

    fun createCallback(): ItemTouchHelper.Callback =
        object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
                Collections.swap(adapter.devicePanes, from, to)
                adapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Swiping is off (no swipe directions).
            }
        }
}

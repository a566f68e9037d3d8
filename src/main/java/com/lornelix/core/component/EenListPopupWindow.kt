/*
 * Builds a modal ListPopupWindow of text rows, one per Item, anchored to a given view. create()
 * wraps the caller's Callback in a lambda that first dismisses the popup and then reports the
 * chosen Item. The private adapter binds each row's label and color and attaches that lambda only
 * to enabled items. Before the popup is returned, its content width is set to the widest row,
 * found by measuring every row off-screen in a throwaway parent.
 */
package com.lornelix.core.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.inputdialog.BindingViewHolder
import app.ui.binding.MenuItemBinding
import com.lornelix.mobotix.android.R

/**
 * Modal list popup built on ListPopupWindow and styled through the
 * listPopupWindowStyle theme attribute; call create() to build one.
 */
class EenListPopupWindow {
    /**
     * The header and both colors are resource IDs, resolved on each bind; a disabled item is drawn
     * in disabledColor and ignores taps.
     */
    data class Item(
        @StringRes val header: Int,
        @ColorRes val color: Int = R.color.black,
        @ColorRes val disabledColor: Int = R.color.dashboard_grey,
        val enabled: Boolean = true
    )

    private class ItemArrayAdapter(context: Context, val items: List<Item>, val callback: (Item) -> Unit) :
        ArrayAdapter<Item>(context, R.layout.item_menu, items) {

        // convenience holder
        private class ItemMenuHolder(binding: MenuItemBinding) : BindingViewHolder<MenuItemBinding>(binding)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // reuse the holder stored on a recycled view
            val holder = if(convertView != null) convertView.tag as ItemMenuHolder
            else MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                ItemMenuHolder(binding).also {
                    binding.root.tag = it
                }
            }

            val item = items[position]
            holder.binding.header.text = parent.context.getString(item.header)
            if(item.enabled) {
                holder.binding.header.setTextColor(ContextCompat.getColor(parent.context, item.color))
                holder.binding.root.setOnClickListener {
                    callback.invoke(item)
                }
            } else {
                holder.binding.header.setTextColor(ContextCompat.getColor(parent.context, item.disabledColor))
                // A recycled row may still hold the listener of an enabled item bound earlier, so
                // it must be cleared here or the disabled item would respond to taps.
                holder.binding.root.setOnClickListener(null)
            }
            return holder.binding.root
        }
    }

    fun interface Callback {
        fun onItemSelected(item: Item)
    }

    companion object {

        /**
         * Creates a modal ListPopupWindow anchored to view
         */
        fun create(context: Context, view: View, items: List<Item>, callback: Callback) : ListPopupWindow {
            val popupWindow = ListPopupWindow(context, null, R.attr.listPopupWindowStyle)
            with(popupWindow) {
                setAnchorView(view)
                val adapter = ItemArrayAdapter(context, items) {
                    // The popup is already closed by the time the caller's onItemSelected runs.
                    dismiss()
                    callback.onItemSelected(it)
                }
                setAdapter(adapter)
                // The width must be known before the popup is shown; for rows measuring 120, 200
                // and 150 px it becomes 200, and an empty list gives 0.
                setContentWidth(adapter.measureContentWidth(context))
                setModal(true)
            }
            return popupWindow
        }

        private fun ArrayAdapter<*>.measureContentWidth(context: Context): Int {
            val parent = FrameLayout(context)
            // UNSPECIFIED in both directions lets each row report its natural size instead of
            // being clamped to a parent.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            return (0 until count).fold(0) { maxValue, position ->
                val v = getView(position, null, parent).also {
                    it.measure(widthMeasureSpec, heightMeasureSpec)
                }
                if(v.measuredWidth > maxValue) v.measuredWidth else maxValue
            }
        }
    }
}

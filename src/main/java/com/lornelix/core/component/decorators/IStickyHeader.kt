package com.lornelix.core.component.decorators

import android.view.View

/**
 * A list adapter whose section headers stay pinned at the top while their rows scroll.
 */
interface IStickyHeader {
    /** Position of the header of the section the item at itemPosition belongs to. */
    fun getHeaderPositionForItem(itemPosition: Int): Int

    /** Layout the pinned header at headerPosition is drawn with. */
    fun getHeaderLayout(headerPosition: Int): Int

    /** Fills the pinned header view with the header at headerPosition. */
    fun bindHeaderData(header: View, headerPosition: Int)

    fun isHeader(itemPosition: Int): Boolean
}

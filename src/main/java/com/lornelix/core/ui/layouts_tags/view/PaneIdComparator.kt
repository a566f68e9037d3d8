/*
 * Orders layout panes by pane_id, largest first.
 */
package com.lornelix.core.ui.layouts_tags.view

import com.lornelix.core.model.layout.LayoutPane
import kotlin.comparisons.compareValues

class PaneIdComparator : Comparator<LayoutPane> {
    override fun compare(o1: LayoutPane, o2: LayoutPane): Int {
        // The arguments are swapped, so panes with ids 3 and 7 sort as 7, then 3.
        return compareValues(o2.pane_id, o1.pane_id)
    }
}

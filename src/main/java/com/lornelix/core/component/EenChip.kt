package com.lornelix.core.component

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip

/**
 * A filter chip of the layouts screen: checkable, one checked at a time within its ChipGroup.
 */
class EenChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Chip(context, attrs) {
    init {
        isCheckable = true
        isCheckedIconVisible = false
    }
}

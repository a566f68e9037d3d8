package com.lornelix.core.model.layout

/**
 * The text of one chip on the layouts screen; [layoutId] is set when the chip stands for a layout.
 */
data class ChipText(var text: String, val layoutId: String? = null)

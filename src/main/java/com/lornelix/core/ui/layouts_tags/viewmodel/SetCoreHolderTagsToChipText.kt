/*
 * Wraps each string in a ChipText, the same mapping as toChipText.
 */
package com.lornelix.core.ui.layouts_tags.viewmodel

import com.lornelix.core.model.layout.ChipText

fun List<String>.toCoreHolderChipText(): List<ChipText> = map { ChipText(text = it) }

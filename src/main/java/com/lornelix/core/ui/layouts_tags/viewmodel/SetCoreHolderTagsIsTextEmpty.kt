/*
 * True when every chip's text is empty; an empty list gives true.
 */
package com.lornelix.core.ui.layouts_tags.viewmodel

import com.lornelix.core.model.layout.ChipText

fun List<ChipText>.isCoreHolderTextEmpty() = all { it.text.isEmpty() }

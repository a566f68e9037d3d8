/*
 * Maps each chip to its text, keeping order and list size.
 */
package com.lornelix.core.ui.layouts_tags.viewmodel

import com.lornelix.core.model.layout.ChipText

fun List<ChipText>.getText(): List<String> = map { it.text }

package com.lornelix.core.util.event

import java.io.Serializable

/**
 * What SelectActivity hands back under "data_key": the chosen entry's extra (key) and shown item,
 * its index, and the caller's request code as sequenceNumber, so a screen with several pickers
 * knows which one answered.
 */
data class SelectEvent(
    val extra: String,
    val selectedItem: String,
    val index: Int,
    val sequenceNumber: Int,
) : Serializable

package com.lornelix.core.util.event

import java.io.Serializable

/**
 * The item picked in SelectActivity, returned under "data_key": the key sent with it ([extra]),
 * the shown text ([selectedItem]), its position and the caller's request code.
 */
data class SelectEvent(
    val extra: String,
    val selectedItem: String,
    val index: Int,
    val sequenceNumber: Int
) : Serializable

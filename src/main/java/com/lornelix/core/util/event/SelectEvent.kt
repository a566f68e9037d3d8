package com.lornelix.core.util.event

import java.io.Serializable

/**
 * What SelectActivity returns (extra "data_key"): the chosen entry's key and value, its position,
 * and the request's code.
 */
data class SelectEvent(
    /** The chosen key: the value to store (e.g. "0.5625" for a 16:9 aspect ratio). */
    val extra: String,
    /** The chosen entry's shown value. */
    val selectedItem: String,
    val index: Int,
    /** The code the request was opened with, telling which question was answered. */
    val sequenceNumber: Int,
) : Serializable

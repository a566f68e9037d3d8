package com.lornelix.core.ui.settings.information

import java.io.Serializable

/**
 * The argument of the information screen (key "data"): the rows it lists.
 */
data class InformationArgs(
    val items: List<Item>
) : Serializable {

    /** One row: a label and its value. */
    data class Item(val label: String, val value: String?) : Serializable
}

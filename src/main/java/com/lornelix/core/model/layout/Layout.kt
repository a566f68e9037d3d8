package com.lornelix.core.model.layout

/**
 * One row of the layout list (GET /g/layout/list), which the server sends as an array of four
 * values; LayoutDeserializer reads them in this order.
 */
data class Layout(
    val id: String,
    val name: String,
    val type: String,
    val permissions: String
)

package com.lornelix.core.model.layout

/**
 * The chip last chosen on the layouts screen: a layout id or a tag text, and the mode
 * ("layouts", "tags" or "responder") it belongs to.
 */
data class LayoutPreference(val id: String, val type: String)

package com.lornelix.core.model.layout

/**
 * The localized texts of the fixed chips of the tags and responder modes.
 */
data class InitialTags(
    val allCamerasText: String = "",
    val noTagsText: String = "",
    val responderText: String = ""
)

package com.lornelix.core.model.device

import com.lornelix.core.websocket.Annotation

/**
 * A camera or bridge of the account.
 */
data class Device(
    val id: String,
    /** Timestamp of the latest preview image, or null for the live one. */
    val pre: String? = null,
    /** The latest annotation event, with its motion boxes. */
    val annotation: Annotation? = null
)

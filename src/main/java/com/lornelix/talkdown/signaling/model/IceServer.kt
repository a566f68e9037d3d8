package com.lornelix.talkdown.signaling.model

/** A STUN/TURN server the signaling server hands out for the talkdown connection. */
data class IceServer(
    val url: String,
    val username: String? = null,
    val credential: String? = null
)

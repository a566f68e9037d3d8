package com.lornelix.talkdown.signaling.model

/** An ICE candidate as it is sent to and received from the talkdown signaling server. */
data class IceCandidate(
    val sdp: String,
    val sdpMLineIndex: Int,
    val sdpMid: String?
)

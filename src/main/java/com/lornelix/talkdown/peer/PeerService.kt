package com.lornelix.talkdown.peer

import com.lornelix.talkdown.signaling.model.IceCandidate
import com.lornelix.talkdown.signaling.model.IceServer
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The audio peer of a talkdown session: it makes the local SDP offer, takes the remote answer
 * and hands out its ICE candidates for the signaling server.
 */
interface PeerService {
    /** The local SDP offer, empty until it is made. */
    var localSdp: StateFlow<String>

    /** The local ICE candidates, to be sent to the remote side. */
    val iceCandidate: SharedFlow<IceCandidate>

    fun connect(iceServers: List<IceServer>)

    fun setRemoteSdp(remoteSdp: String)

    fun disconnect()
}

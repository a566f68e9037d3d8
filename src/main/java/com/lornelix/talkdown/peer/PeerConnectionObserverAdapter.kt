package com.lornelix.talkdown.peer

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection

/** A PeerConnection.Observer that does nothing; subclasses override what they need. */
open class PeerConnectionObserverAdapter : PeerConnection.Observer {
    override fun onIceCandidate(iceCandidate: IceCandidate?) {}
    override fun onSignalingChange(newState: PeerConnection.SignalingState?) {}
}

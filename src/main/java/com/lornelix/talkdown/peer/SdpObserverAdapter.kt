package com.lornelix.talkdown.peer

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/** An SdpObserver that does nothing; subclasses override what they need. */
open class SdpObserverAdapter : SdpObserver {
    override fun onCreateSuccess(desc: SessionDescription?) {}
    override fun onSetSuccess() {}
    override fun onCreateFailure(error: String?) {}
    override fun onSetFailure(error: String?) {}
}

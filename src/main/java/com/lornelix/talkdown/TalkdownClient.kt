package com.lornelix.talkdown

import com.lornelix.talkdown.peer.PeerService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lib.shared.talkdown.state.TalkdownReason
import lib.shared.talkdown.state.TalkdownState

/**
 * Client of one talkdown (speaker) session to a camera over a [PeerService]: publishes the
 * session state and the microphone level (0.0 to 1.0).
 */
class TalkdownClient(private val peerService: PeerService) {

    private val state = MutableStateFlow<TalkdownState>(TalkdownState.Stopped)
    private val level = MutableStateFlow(0.0)

    fun stateFlow(): StateFlow<TalkdownState> = state

    fun levelFlow(): StateFlow<Double> = level

    /** Closes the peer connection; the session is then disconnected as closed from this side. */
    fun disconnect() {
        peerService.disconnect()
        level.value = 0.0
        state.value = TalkdownState.Disconnected(TalkdownReason.Closed)
    }
}

/*
 * Sets up a WebRTC connection that sends local audio and publishes its signaling data as flows.
 * connect builds the connection from the given ICE servers, adds an audio track and creates an
 * offer, whose SDP goes to localSdp and becomes the local description. ICE candidates found while
 * gathering are emitted on iceCandidate from coroutines tracked in jobs. setRemoteSdp applies the
 * answer and only takes effect after connect, because before that peerConnection is null.
 * disconnect cancels pending emissions and releases the connection, while the factory and audio
 * source stay for a later connect.
 */
package com.lornelix.talkdown.peer

import android.content.Context
import com.lornelix.talkdown.signaling.model.IceCandidate
import com.lornelix.talkdown.signaling.model.IceServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.webrtc.AudioSource
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription

class EenPeerService(context: Context) : PeerService {

    /**
     * Starts empty, and an offer created with a null description also writes an empty string here.
     */
    private val _localSdp = MutableStateFlow("")
    override var localSdp: StateFlow<String> = _localSdp

    /**
     * With no replay or buffer, emit waits until every current collector has taken the candidate,
     * and a candidate emitted with no collector is lost.
     */
    private val _iceCandidate = MutableSharedFlow<IceCandidate>()
    override val iceCandidate: SharedFlow<IceCandidate> = _iceCandidate
    /**
     * Guarded by synchronizing on the list itself, because onIceCandidate and disconnect can run
     * on different threads.
     */
    private val jobs = mutableListOf<Job>()

    private val peerConnectionFactory: PeerConnectionFactory
    private var peerConnection: PeerConnection? = null
    private val audioSource: AudioSource

    /**
     * initialize has to run before the factory is built; the one audio source made here feeds
     * every track created by later connect calls.
     */
    init {
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions()
        )

        peerConnectionFactory = PeerConnectionFactory
            .builder()
            .setOptions(PeerConnectionFactory.Options())
            .createPeerConnectionFactory()

        audioSource = peerConnectionFactory.createAudioSource(DTLS_CONSTRAINTS)
    }

    /**
     * Order matters: the track needs an existing connection, and the offer then describes that
     * audio track.
     */
    override fun connect(iceServers: List<IceServer>) {
        createPeerConnection(iceServers)
        addAudioStreamToPeerConnection()
        createPeerConnectionOffer()
    }

    /**
     * The remote SDP is always treated as an answer to this side's offer.
     */
    override fun setRemoteSdp(remoteSdp: String) {
        peerConnection?.setRemoteDescription(
            object : SdpObserverAdapter() {},
            SessionDescription(SessionDescription.Type.ANSWER, remoteSdp)
        )
    }

    /**
     * Jobs are cancelled first so that no candidate from the old connection is emitted after it
     * closes; nulling the field makes later calls do nothing.
     */
    override fun disconnect() {
        synchronized(jobs) {
            jobs.forEach { it.cancel() }
            jobs.clear()
        }
        peerConnection?.close()
        peerConnection?.dispose()
        peerConnection = null
    }

    private fun addAudioStreamToPeerConnection() {
        val audioTrack = peerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource)
        audioTrack.setEnabled(true)
        peerConnection?.addTrack(
            audioTrack,
            listOf(STREAM_ID)
        )
    }

    private fun createPeerConnectionOffer() {
        peerConnection?.createOffer(object : SdpObserverAdapter() {
            override fun onCreateSuccess(desc: SessionDescription?) {
                super.onCreateSuccess(desc)
                // The SDP is published before it is applied locally, and both use the same
                // description.
                _localSdp.value = desc?.description ?: ""
                peerConnection?.setLocalDescription(object : SdpObserverAdapter() {}, desc)
            }
        }, AUDIO_OFFER_CONSTRAINTS)
    }

    private fun createPeerConnection(iceServers: List<IceServer>) {
        peerConnection = peerConnectionFactory.createPeerConnection(
            PeerConnection.RTCConfiguration(mapIceServersForPeerConnection(iceServers)).apply {
                // Continual gathering lets onIceCandidate fire for the whole life of the
                // connection, not only during the first gathering.
                sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
                continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
            },
            object : PeerConnectionObserverAdapter() {
                override fun onIceCandidate(iceCandidate: org.webrtc.IceCandidate?) {
                    super.onIceCandidate(iceCandidate)
                    synchronized(jobs) {
                        // Finished jobs are pruned on each new candidate, so the list only holds
                        // emissions that are still pending.
                        jobs.removeAll { it.isCompleted }
                        // Each candidate is emitted in its own coroutine, so candidates may reach
                        // collectors out of order.
                        jobs += CoroutineScope(Dispatchers.Default).launch {
                            iceCandidate?.let {
                                val candidate = mapIceCandidateForSignalingServer(it)
                                _iceCandidate.emit(candidate)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun mapIceCandidateForSignalingServer(candidate: org.webrtc.IceCandidate): IceCandidate {
        return IceCandidate(candidate.sdp, candidate.sdpMLineIndex, candidate.sdpMid)
    }

    private fun mapIceServersForPeerConnection(servers: List<IceServer>): List<PeerConnection.IceServer> {
        return servers.map {
            // Credentials are set only when present, for example a server given without username
            // or password.
            PeerConnection.IceServer.builder(it.url).apply {
                if (it.username != null) setUsername(it.username)
                if (it.credential != null) setPassword(it.credential)
            }.createIceServer()
        }
    }

    companion object {
        private val DTLS_CONSTRAINTS = MediaConstraints().apply {
            optional.add(MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"))
        }

        /**
         * The offer also asks to receive audio, not only to send it.
         */
        private val AUDIO_OFFER_CONSTRAINTS = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        }

        private const val STREAM_ID = "stream"
        private const val AUDIO_TRACK_ID = "audio0"
    }
}

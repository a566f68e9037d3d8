package com.lornelix.talkdown

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lornelix.talkdown.peer.PeerService
import com.lornelix.talkdown.signaling.model.IceServer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import lib.shared.talkdown.state.FailureDetail
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
        state.value = TalkdownState.Disconnected(TalkdownReason.Failure(FailureDetail.Retryable))
    })
    private var job: Job? = null
    private var signaling: Pair<Call.Factory, String>? = null
    private var sessionId: String? = null

    /**
     * Starts a session to [cameraId] through the signaling server at [baseUrl] (POST g/talkdown gives the
     * session and its ICE servers, POST g/talkdown/offer takes the local SDP offer and gives the camera's
     * answer; the local ICE candidates go to POST g/talkdown/candidate). Live once the answer is set;
     * Failed when the camera's speaker is busy; Disconnected with a retryable failure when the server
     * cannot be reached.
     */
    fun connect(cameraId: String, http: Call.Factory, baseUrl: String) {
        signaling = http to baseUrl.trimEnd('/')
        job = scope.launch {
            try {
                val session = post("g/talkdown", JsonObject().apply { addProperty("camera_id", cameraId) })
                    ?: return@launch run { state.value = TalkdownState.Failed }
                sessionId = session.get("id").asString
                peerService.connect(session.getAsJsonArray("ice_servers").map { GSON.fromJson(it, IceServer::class.java) })
                launch {
                    peerService.iceCandidate.collect { post("g/talkdown/candidate", GSON.toJsonTree(it).asJsonObject.apply { addProperty("id", sessionId) }) }
                }
                val offer = withTimeout(SIGNALING_TIMEOUT_MS) { peerService.localSdp.first { it.isNotEmpty() } }
                val answer = post("g/talkdown/offer", JsonObject().apply { addProperty("id", sessionId); addProperty("sdp", offer) }).also { ensureActive() }
                    ?: return@launch run { state.value = TalkdownState.Failed }
                peerService.setRemoteSdp(answer.get("sdp").asString)
                state.value = TalkdownState.Live
            } catch (e: Exception) {
                ensureActive()
                state.value = TalkdownState.Disconnected(TalkdownReason.Failure(FailureDetail.Retryable))
            }
        }
    }

    /** The answer of a signaling request; null when the server refuses it (e.g. 409, the speaker is busy). */
    private fun post(path: String, body: JsonObject): JsonObject? {
        val (http, baseUrl) = signaling ?: return null
        val request = Request.Builder().url("$baseUrl/$path")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            return GSON.fromJson(response.body?.string(), JsonObject::class.java) ?: JsonObject()
        }
    }

    /** Closes the peer connection; the session is then disconnected as closed from this side. */
    fun disconnect() {
        job?.cancel()
        sessionId?.let { id -> scope.launch { runCatching { post("g/talkdown/close", JsonObject().apply { addProperty("id", id) }) } } }
        sessionId = null
        peerService.disconnect()
        level.value = 0.0
        state.value = TalkdownState.Disconnected(TalkdownReason.Closed)
    }

    private companion object {
        val GSON = Gson()
        const val SIGNALING_TIMEOUT_MS = 10_000L
    }
}

package com.lornelix.core.network

import android.app.Activity
import app.network.NetworkConfig
import app.network.WebSocketsOkHttpClientFactory
import app.util2.ServiceLocator
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lornelix.core.websocket.Annotation
import com.lornelix.core.websocket.WebSocketDeviceResponse
import com.lornelix.core.websocket.WebSocketLayoutResponse
import com.lornelix.core.websocket.WebSocketRequest
import com.lornelix.core.websocket.WebSocketViewportResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Live updates of the account's devices over the VMS websocket
 * (api/v2/Device/{accountId}/Events on the API host). The screen says which devices it shows;
 * the manager subscribes to them and to the account's layout events, and hands every message to
 * [OnWebSocketUpdate] on the main thread.
 *
 * A message is {"data": {"<device or account id>": {...}}}: a device entry carries the resources
 * that changed (status, pre, analytics, annotation, viewports); the account entry carries the
 * layout events AEEC (created), AEED (deleted) and AEEL (changed), each {"id", "name"}.
 */
class WebSocketManager(
    private val activity: Activity,
    private val listener: OnWebSocketUpdate,
    private val accountId: String
) {

    /** What the screens hear; each does nothing unless overridden. */
    interface OnWebSocketUpdate {
        fun onWebSocketUpdated(devices: List<WebSocketDeviceResponse>) {}
        fun onWebSocketLayoutsCreated(layouts: List<WebSocketLayoutResponse>) {}
        fun onWebSocketLayoutsDeleted(layouts: List<WebSocketLayoutResponse>) {}
        fun onWebSocketLayoutsUpdated(layouts: List<WebSocketLayoutResponse>) {}
        fun onWebSocketMotionUpdated(motions: List<Annotation?>) {}
        fun onWebSocketViewportsUpdated(viewports: List<WebSocketViewportResponse>, webSocketsData: String) {}
    }

    private val gson = Gson()
    private var socket: WebSocket? = null
    private var request = WebSocketRequest()
    private var paused = false

    /** Opens the connection (once) and sends the current subscription. */
    fun connect() {
        if (socket != null || paused) return
        val networkManager = ServiceLocator.apiComponentProvider.apiClient()
        // The session cookies go with the upgrade request.
        val client: OkHttpClient = WebSocketsOkHttpClientFactory(NetworkConfig.DEFAULT_TIMEOUT_MS).builder.build()
        val url = networkManager.baseUrl.trimEnd('/')
            .replaceFirst("https://", "wss://").replaceFirst("http://", "ws://") +
            "/api/v2/Device/$accountId/Events"
        socket = client.newWebSocket(Request.Builder().url(url).header("Cookie", networkManager.getCookiesString()).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(request.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                activity.runOnUiThread { dispatch(text) }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (socket === webSocket) socket = null
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (socket === webSocket) socket = null
            }
        })
    }

    fun disconnect() {
        socket?.close(NORMAL_CLOSURE, null)
        socket = null
    }

    /** Stops the updates while the screen is in the background. */
    fun pause() {
        paused = true
        disconnect()
    }

    fun resume() {
        paused = false
        connect()
    }

    /** Subscribes to the status and previews of the devices on screen. */
    fun updateVisibleDevices(deviceIds: List<String>) {
        subscribe(deviceIds, DEVICE_RESOURCES, emptyList<String>())
    }

    /** Subscribes to the status, previews, analytics and annotation events of these cameras. */
    fun subscribeToCameras(cameraIds: List<String>) {
        subscribe(cameraIds, CAMERA_ANALYTICS_RESOURCES, emptyList<String>())
    }

    /** Drops the connection and opens it again with the current subscription. */
    fun reconnect() {
        disconnect()
        connect()
    }

    /** Replaces the subscription: these devices' resources and events, plus the layout events. */
    fun subscribe(deviceIds: List<String>, resources: List<String>, events: List<String>) {
        request = WebSocketRequest().apply {
            addEvents(deviceIds.toTypedArray(), resources, events)
            addLayouts(accountId)
        }
        socket?.send(request.toString()) ?: connect()
    }

    private fun dispatch(text: String) {
        val data = try {
            gson.fromJson(text, JsonObject::class.java)?.getAsJsonObject("data")
        } catch (e: Exception) {
            null
        } ?: return

        val devices = mutableListOf<WebSocketDeviceResponse>()
        val motions = mutableListOf<Annotation?>()
        val viewports = mutableListOf<WebSocketViewportResponse>()
        val created = mutableListOf<WebSocketLayoutResponse>()
        val deleted = mutableListOf<WebSocketLayoutResponse>()
        val updated = mutableListOf<WebSocketLayoutResponse>()

        for ((id, value) in data.entrySet()) {
            if (!value.isJsonObject) continue
            val entry = value.asJsonObject
            if (id == accountId && entry.has("event")) {
                val events = entry.getAsJsonObject("event")
                events.get(LAYOUT_CREATED)?.let { created += gson.fromJson(it, WebSocketLayoutResponse::class.java) }
                events.get(LAYOUT_DELETED)?.let { deleted += gson.fromJson(it, WebSocketLayoutResponse::class.java) }
                events.get(LAYOUT_UPDATED)?.let { updated += gson.fromJson(it, WebSocketLayoutResponse::class.java) }
                continue
            }
            val device = gson.fromJson(entry, WebSocketDeviceResponse::class.java).copy(id = id)
            devices += device
            if (entry.has("annotation")) motions += device.annotation
            entry.getAsJsonArray("viewports")?.forEach {
                viewports += gson.fromJson(it, WebSocketViewportResponse::class.java)
            }
        }

        if (devices.isNotEmpty()) listener.onWebSocketUpdated(devices)
        if (motions.isNotEmpty()) listener.onWebSocketMotionUpdated(motions)
        if (viewports.isNotEmpty()) listener.onWebSocketViewportsUpdated(viewports, text)
        if (created.isNotEmpty()) listener.onWebSocketLayoutsCreated(created)
        if (deleted.isNotEmpty()) listener.onWebSocketLayoutsDeleted(deleted)
        if (updated.isNotEmpty()) listener.onWebSocketLayoutsUpdated(updated)
    }

    companion object {
        private const val NORMAL_CLOSURE = 1000
        private val DEVICE_RESOURCES = listOf("status", "pre")
        private val CAMERA_ANALYTICS_RESOURCES = listOf("status", "pre", "analytics", "annotation")
        const val LAYOUT_CREATED = "AEEC"
        const val LAYOUT_DELETED = "AEED"
        const val LAYOUT_UPDATED = "AEEL"
    }
}

// Stand-in for the VMS server's live-update websocket (GET /api/v2/Device/{account}/Events): the
// app sends what it follows ({"cameras": {id: {"resources": [...], "events": [...]}}}) and the
// server sends {"data": {id: {resource: value}}} whenever a followed resource of a device changes.
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/** One app's open websocket and the resources it follows, by device id. */
class LiveSocket : WebSocketListener() {
    @Volatile var socket: WebSocket? = null
    @Volatile var resources: Map<String, List<String>> = emptyMap()

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket = webSocket
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val cameras = JsonParser.parseString(text).asJsonObject.getAsJsonObject("cameras") ?: return
        resources = cameras.entrySet().associate { (id, request) ->
            id to (request.asJsonObject.getAsJsonArray("resources")?.map { it.asString } ?: emptyList())
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
        socket = null
    }
}

/** Sends a device's changed resource to every app that follows it. */
fun ServerState.publish(deviceId: String, resource: String, value: JsonElement) {
    val message = JsonObject().apply {
        add("data", JsonObject().apply { add(deviceId, JsonObject().apply { add(resource, value) }) })
    }.toString()
    liveSockets.filter { resource in it.resources[deviceId].orEmpty() }.forEach { it.socket?.send(message) }
}

fun VmsServer.liveRoutes() {
    onPattern("GET", Regex("/api/v2/Device/([^/]+)/Events")) { c, match ->
        if (c.requireSession().accountId != match.groupValues[1]) throw HttpError(403, "No access to the account's events")
        val live = LiveSocket()
        state.liveSockets += live
        MockResponse().withWebSocketUpgrade(live)
    }
}

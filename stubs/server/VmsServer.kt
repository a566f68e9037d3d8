// Stand-in for the cloud VMS server: an okhttp3 MockWebServer on 127.0.0.1 whose
// Dispatcher answers every /g/... call from ServerState (seeded from stubs/server/seed.json).
// Each area registers its endpoints with on(method, path) { call -> response }; see LoginRoutes.kt.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.Collections

/** Ends a handler with an error status; the body is {"status_code", "message"[, "data"]}. */
class HttpError(val code: Int, message: String, val data: Any? = null) : Exception(message)

/** One request as a handler sees it: form fields, query parameters and the caller's session, if any. */
class Call(val request: RecordedRequest, val session: Session?) {
    private val form: Map<String, String> =
        if (request.getHeader("Content-Type")?.contains("x-www-form-urlencoded") != true) emptyMap()
        else request.body.clone().readUtf8().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2).map { s -> URLDecoder.decode(s, "UTF-8") }
            k to v
        }

    /** A form field, else a query parameter of that name. */
    fun param(name: String): String? = form[name] ?: request.requestUrl?.queryParameter(name)

    fun need(name: String): String = param(name)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Missing $name")

    fun requireSession(): Session = session ?: throw HttpError(401, "Authentication required")

    /** The JSON body of the request. */
    fun json(): JsonObject = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
}

class VmsServer(seedJson: String = defaultSeed()) {
    val state = ServerState(JsonParser.parseString(seedJson).asJsonObject)
    /** "METHOD /path" of every request received, in order. */
    val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val routes = HashMap<String, MutableList<(Call) -> MockResponse?>>()
    private val patternRoutes = mutableListOf<Triple<String, Regex, (Call, MatchResult) -> MockResponse>>()
    private val server = MockWebServer()

    init {
        loginRoutes()
        mediaRoutes()
        homeRoutes()
        liveRoutes()
        dashboardRoutes()
        downloadRoutes()
        userRoutes()
        historyRoutes()
        bridgeRoutes()
        profileRoutes()
        cameraRoutes()
    }

    /**
     * Registers a handler; where several areas share a path, the one registered last is asked first
     * and returns null to leave the call to the one before it (e.g. cameras and bridges on /g/device).
     */
    fun on(method: String, path: String, handler: (Call) -> MockResponse?) {
        routes.getOrPut("$method $path") { mutableListOf() }.add(0, handler)
    }

    /** A route whose path holds ids: the handler gets the match of the whole path. */
    fun onPattern(method: String, path: Regex, handler: (Call, MatchResult) -> MockResponse) {
        patternRoutes += Triple(method, path, handler)
    }

    /** Starts on 127.0.0.1 at a free port; returns the base URL, "http://127.0.0.1:PORT/". */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return "http://127.0.0.1:${server.port}/"
    }

    fun shutdown() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse = synchronized(state) {
        val path = request.requestUrl?.encodedPath ?: "/"
        log += "${request.method} $path"
        try {
            val call = Call(request, sessionOf(request))
            routes["${request.method} $path"]?.firstNotNullOfOrNull { it(call) }
                ?: patternRoutes.firstNotNullOfOrNull { (method, regex, handler) ->
                    regex.matchEntire(path)?.takeIf { method == request.method }?.let { handler(call, it) }
                }
                ?: throw HttpError(404, "No such endpoint: $path")
        } catch (e: HttpError) {
            json(e.code, JsonObject().apply {
                addProperty("status_code", e.code)
                addProperty("message", e.message)
                if (e.data != null) add("data", gson.toJsonTree(e.data))
            })
        }
    }

    /** The session named by the auth_key cookie (any of the request's Cookie headers). */
    private fun sessionOf(request: RecordedRequest): Session? =
        request.headers.values("Cookie").flatMap { it.split(';') }.map { it.trim() }
            .firstOrNull { it.startsWith("$AUTH_COOKIE=") }?.substringAfter('=')?.let { state.sessions[it] }

    companion object {
        const val AUTH_COOKIE = "auth_key"
        val gson = Gson()

        fun json(code: Int, body: Any): MockResponse = MockResponse().setResponseCode(code)
            .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

        fun ok(body: Any? = null): MockResponse = if (body == null) MockResponse().setResponseCode(200) else json(200, body)

        /** seed.json from the project's stubs/server (working directory), else from the classpath. */
        fun defaultSeed(): String = File("stubs/server/seed.json").takeIf { it.isFile }?.readText()
            ?: VmsServer::class.java.getResource("/stubs/server/seed.json")!!.readText()
    }
}

// Stand-in for the VMS server's history browser endpoints (the camera itself comes from CameraRoutes.kt): its recordings
// (seed.json "recordings": per camera id, "video" and "motion" spans as [from, to] minutes relative to
// the server's start, a "to" of 0 still recording) as the video list (/asset/list/video) and PNG spans (/pngspan/{video|motion}.png),
// the video itself (/asset/play/video.mp4: a short H.264 MP4 encoded here with jcodec, coloured per
// camera, as long as the asked span up to 10 s), analytics counters, PTZ position and moves per camera
// (/camera/command, seed.json "ptz"), talkdown signalling (/g/talkdown); video download requests are kept by DownloadRoutes.kt.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.jcodec.api.awt.AWTSequenceEncoder
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.imageio.ImageIO

private val timestamps = ThreadLocal.withInitial {
    SimpleDateFormat("yyyyMMddHHmmss.SSS", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}

fun formatTimestamp(millis: Long): String = timestamps.get().format(Date(millis))

fun parseTimestamp(text: String): Long = timestamps.get().parse(text).time

fun VmsServer.historyRoutes() {
    val origin = System.currentTimeMillis()

    fun cameraOf(c: Call, id: String?): JsonObject? {
        val account = (c.session ?: state.sessions[c.request.getHeader("Authorization")])?.accountId
            ?: throw HttpError(401, "Authentication required")
        return state.devicesOf(account).firstOrNull { it.str("id") == id }
    }

    /** The camera's [kind] ("video" or "motion") spans as [start, end] milliseconds. */
    fun spans(id: String, kind: String): List<LongRange> =
        state.seed.getAsJsonObject("recordings")?.getAsJsonObject(id)?.getAsJsonArray(kind)?.map {
            // A span that ends at 0 goes on recording: it ends at the time of the request.
            val (from, to) = it.asJsonArray.map { m -> if (m.asLong == 0L) System.currentTimeMillis() else origin + m.asLong * 60_000 }
            from..to
        } ?: emptyList()

    fun asked(c: Call) = parseTimestamp(c.need("start_timestamp"))..parseTimestamp(c.need("end_timestamp"))

    // A camera with its status; another area's handler answers the ids this one does not know.
    on("GET", "/asset/list/video") { c ->
        val id = c.need("id")
        cameraOf(c, id) ?: throw HttpError(404, "No camera $id")
        val range = asked(c)
        VmsServer.ok(JsonArray().apply {
            spans(id, "video").filter { it.first <= range.last && it.last >= range.first }.sortedBy { it.first }.forEach {
                add(JsonObject().apply { addProperty("s", formatTimestamp(it.first)); addProperty("e", formatTimestamp(it.last)) })
            }
        })
    }

    // One pixel column per slice of the asked span: coloured where the camera recorded (or saw motion).
    onPattern("GET", Regex("/pngspan/(video|motion)\\.png")) { c, match ->
        val id = c.need("id")
        cameraOf(c, id) ?: throw HttpError(404, "No camera $id")
        val range = asked(c)
        val width = (c.param("width")?.toIntOrNull() ?: 0).coerceIn(1, 2000)
        val covered = spans(id, match.groupValues[1])
        val picture = BufferedImage(width, 1, BufferedImage.TYPE_INT_ARGB)
        val colour = if (match.groupValues[1] == "video") 0xFF3070C0.toInt() else 0xFFE08020.toInt()
        for (x in 0 until width) {
            val t = range.first + (range.last - range.first) * x / width
            if (covered.any { t in it }) picture.setRGB(x, 0, colour)
        }
        val out = Buffer()
        ImageIO.write(picture, "png", out.outputStream())
        MockResponse().setHeader("Content-Type", "image/png").setBody(out)
    }

    // People counted per hour of the asked span, from the camera's hourly rates in seed.json "camera_analytics".
    on("GET", "/g/analytics/history") { c ->
        val id = c.need("device_id")
        cameraOf(c, id) ?: throw HttpError(404, "No camera $id")
        val rates = state.seed.getAsJsonObject("camera_analytics")?.getAsJsonObject(id)
        val range = asked(c)
        VmsServer.ok(JsonObject().apply {
            add(id, JsonArray().apply {
                if (rates != null) for (hour in range.first - range.first % 3_600_000 until range.last step 3_600_000) add(JsonObject().apply {
                    add("range", JsonObject().apply {
                        addProperty("start", formatTimestamp(hour)); addProperty("end", formatTimestamp(hour + 3_599_999))
                    })
                    addProperty("in", rates.int("in_per_hour")); addProperty("out", rates.int("out_per_hour"))
                    addProperty("delta", rates.int("in_per_hour") - rates.int("out_per_hour"))
                })
            })
        })
    }

    // PTZ of the cameras in seed.json "ptz": a = "x,y,z" moves the camera there, any other action answers its position.
    on("GET", "/camera/command") { c ->
        val id = c.need("c")
        cameraOf(c, id) ?: throw HttpError(404, "No camera $id")
        val ptz = state.seed.getAsJsonObject("ptz")?.getAsJsonObject(id) ?: throw HttpError(400, "Camera $id has no PTZ")
        val move = c.need("a").split(',').mapNotNull { it.toDoubleOrNull() }
        if (move.size == 3) {
            listOf("x", "y", "z").forEachIndexed { i, axis -> ptz.addProperty(axis, move[i]) }
            VmsServer.ok()
        } else VmsServer.ok(ptz)
    }

    // Talkdown signalling: one session per camera speaker (another asks while it is busy: 409); the camera's
    // answer receives the app's audio (the offer's directions turned to receive-only). No media flows here.
    on("POST", "/g/talkdown") { c ->
        val id = c.json().str("camera_id")
        cameraOf(c, id) ?: throw HttpError(404, "No camera $id")
        if (state.talkdowns.values.any { it.str("camera_id") == id }) throw HttpError(409, "The camera's speaker is busy")
        val session = state.newKey()
        state.talkdowns[session] = JsonObject().apply { addProperty("camera_id", id); add("candidates", JsonArray()) }
        VmsServer.ok(JsonObject().apply {
            addProperty("id", session)
            add("ice_servers", JsonArray().apply { add(JsonObject().apply { addProperty("url", "stun:${c.request.requestUrl?.host}:3478") }) })
        })
    }
    on("POST", "/g/talkdown/offer") { c ->
        val body = c.json()
        val session = state.talkdowns[body.str("id")] ?: throw HttpError(404, "No talkdown session")
        val offer = body.str("sdp") ?: throw HttpError(400, "Missing sdp")
        session.addProperty("offer", offer)
        VmsServer.ok(JsonObject().apply {
            addProperty("sdp", offer.lines().joinToString("\r\n") { if (it in listOf("a=sendrecv", "a=sendonly")) "a=recvonly" else it })
        })
    }
    on("POST", "/g/talkdown/candidate") { c ->
        val body = c.json()
        (state.talkdowns[body.str("id")] ?: throw HttpError(404, "No talkdown session")).getAsJsonArray("candidates").add(body)
        VmsServer.ok()
    }
    on("POST", "/g/talkdown/close") { c -> state.talkdowns.remove(c.json().str("id")); VmsServer.ok() }

    on("GET", "/asset/play/video.mp4") { c ->
        val id = c.need("id")
        val camera = cameraOf(c, id) ?: throw HttpError(404, "No camera $id")
        val seconds = if (c.param("start_timestamp") == null) 10 else asked(c).let { (it.last - it.first) / 1000 }.coerceIn(1, 10).toInt()
        MockResponse().setHeader("Content-Type", "video/mp4").setBody(Buffer().write(video(camera.str("id")!!, seconds)))
    }
}

/** An H.264 MP4 of [seconds] at 5 frames a second: the camera's colour with a bar moving across it. */
fun video(id: String, seconds: Int): ByteArray {
    val file = File.createTempFile("video", ".mp4")
    try {
        val encoder = AWTSequenceEncoder.createSequenceEncoder(file, 5)
        val frame = BufferedImage(160, 96, BufferedImage.TYPE_3BYTE_BGR)
        val graphics = frame.createGraphics()
        for (i in 0 until seconds * 5) {
            graphics.color = Color(0x204060 or (id.hashCode() and 0x7F7F7F))
            graphics.fillRect(0, 0, 160, 96)
            graphics.color = Color.WHITE
            graphics.fillRect(i * 160 / (seconds * 5), 0, 8, 96)
            encoder.encodeImage(frame)
        }
        encoder.finish()
        return file.readBytes()
    } finally {
        file.delete()
    }
}

// Stand-in for the VMS server's video downloads: GET /g/uinotification lists an account's downloads
// and download requests (state.downloads, in the fields of the app's Download model plus the owning
// "account_id"); POST /g/video_download asks for one; GET /g/video_download?id= serves a prepared
// file. A request is prepared PREPARE_MS after it was made, as the real service does in the
// background; the file is then drawn here (one JPEG frame of the camera per second of footage) and
// its size and MD5 are those of the bytes served. A prepared file is kept KEEP_DAYS days.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.joda.time.DateTime
import org.joda.time.Seconds
import org.joda.time.format.DateTimeFormat
import stubs.server.VmsServer.Companion.ok
import java.awt.image.BufferedImage
import java.security.MessageDigest
import javax.imageio.ImageIO

const val PREPARE_MS = 60_000L
const val KEEP_DAYS = 7
/** A file is sent at this many bytes a second, as over a phone's network, so that a save can be followed and cancelled. */
const val THROTTLE_BYTES = 8192L

private val TIMESTAMP = DateTimeFormat.forPattern("yyyyMMddHHmmss.SSS").withZoneUTC()

/** The bytes of a prepared download: a JPEG frame per second of the footage (at most 30). */
fun downloadFile(download: JsonObject): ByteArray {
    val details = download.getAsJsonObject("details")
    val start = DateTime.parse(details.str("start_timestamp"), TIMESTAMP)
    val end = details.str("end_timestamp")?.let { DateTime.parse(it, TIMESTAMP) } ?: start
    val out = Buffer()
    for (second in 0..Seconds.secondsBetween(start, end).seconds.coerceIn(0, 29)) {
        val frame = BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB)
        val graphics = frame.createGraphics()
        graphics.color = java.awt.Color(0x204060 or (details.str("camera_id").hashCode() and 0x7F7F7F))
        graphics.fillRect(0, 0, 64, 36)
        graphics.color = java.awt.Color.WHITE
        graphics.fillRect(second * 2, 30, 2, 6)
        graphics.dispose()
        ImageIO.write(frame, "jpeg", out.outputStream())
    }
    return out.readByteArray()
}

fun VmsServer.downloadRoutes() {
    val s = state
    val startedAt = System.currentTimeMillis()

    /** Prepares a request whose time has come; a prepared file gets its size, MD5 and expiry. */
    fun update(d: JsonObject) {
        val requestedAt = d.get("requested_at")?.asLong ?: startedAt
        if (d.str("filename").isNullOrEmpty() && System.currentTimeMillis() - requestedAt >= PREPARE_MS) {
            val details = d.getAsJsonObject("details")
            d.addProperty("filename", "${details.str("camera_id")}_${details.str("start_timestamp")!!.substringBefore('.')}.mjpeg")
        }
        if (d.str("filename").isNullOrEmpty()) return
        if (d.str("expiration_timestamp") == null) d.addProperty("expiration_timestamp", DateTime.now().plusDays(KEEP_DAYS).toString(TIMESTAMP))
        val bytes = downloadFile(d)
        d.addProperty("size", bytes.size)
        d.getAsJsonObject("details").addProperty("checksum", MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) })
    }

    fun own(c: Call): List<JsonObject> {
        val accountId = c.requireSession().accountId
        return s.downloads.values.filter { it.str("account_id") == accountId }.onEach(::update)
    }

    on("GET", "/g/uinotification") { c ->
        ok(JsonArray().apply { own(c).forEach { add(it.deepCopy().apply { remove("account_id"); remove("requested_at") }) } })
    }

    on("GET", "/g/video_download") { c ->
        val id = c.need("id")
        val download = own(c).firstOrNull { it.str("id") == id } ?: throw HttpError(404, "No download $id")
        if (download.str("filename").isNullOrEmpty()) throw HttpError(409, "Download $id is not ready")
        if (DateTime.parse(download.str("expiration_timestamp"), TIMESTAMP).isBeforeNow) throw HttpError(410, "Download $id has expired")
        MockResponse().setResponseCode(200).setHeader("Content-Type", "application/octet-stream")
            .setBody(Buffer().write(downloadFile(download))).throttleBody(THROTTLE_BYTES, 1, java.util.concurrent.TimeUnit.SECONDS)
    }

    // A request from the history browser's Save video, or asked again from the downloads list (the
    // app's DownloadRequest body): pending until the service has prepared it.
    on("POST", "/g/video_download") { c ->
        val request = c.json()
        val details = JsonObject()
        listOf("camera_id", "start_timestamp", "end_timestamp", "video_description", "download_type", "notes")
            .forEach { key -> request.get(key)?.let { details.add(key, it) } }
        if (details.str("camera_id").isNullOrBlank() || details.str("start_timestamp").isNullOrBlank()) throw HttpError(400, "Missing camera_id or start_timestamp")
        val id = "d%07x".format(s.downloads.size + 1)
        s.downloads[id] = JsonObject().apply {
            addProperty("id", id)
            addProperty("account_id", c.requireSession().accountId)
            addProperty("requested_at", System.currentTimeMillis())
            add("details", details)
        }
        ok(JsonObject().apply { addProperty("id", id) })
    }
}

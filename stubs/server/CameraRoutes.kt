// Stand-in for the VMS server's camera endpoints the camera settings call: one camera (GET, POST and
// DELETE /g/device, cameras only: a bridge id is left to the bridge routes), the account's users
// (GET /g/list/users) and a camera's bandwidth metrics (GET /g/metric/camerabandwidth), from the
// devices, "camera_details" and "camera_metrics" of seed.json.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import stubs.server.VmsServer.Companion.ok
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun VmsServer.cameraRoutes() {
    val s = state
    val details = s.seed.getAsJsonObject("camera_details") ?: JsonObject().also { s.seed.add("camera_details", it) }

    /** The camera of that id that the caller's account sees, or null when the id is no camera. */
    fun cameraOf(c: Call, id: String): JsonObject? {
        val device = s.devices[id]?.takeIf { it.str("type") == "camera" } ?: return null
        if (device !in s.devicesOf(c.requireSession().accountId)) throw HttpError(403, "No access to camera $id")
        return device
    }

    fun detailsOf(id: String): JsonObject = details.getAsJsonObject(id) ?: JsonObject().also { details.add(id, it) }

    fun obj(parent: JsonObject, key: String): JsonObject = parent.getAsJsonObject(key) ?: JsonObject().also { parent.add(key, it) }

    /** Object values take the new value's keys; anything else is replaced. */
    fun merge(target: JsonObject, key: String, value: JsonElement) {
        val old = target.get(key)
        if (old is JsonObject && value is JsonObject) value.entrySet().forEach { (k, v) -> old.add(k, v) } else target.add(key, value)
    }

    on("GET", "/g/device") { c ->
        val device = cameraOf(c, c.need("id")) ?: return@on null
        val camera = detailsOf(device.str("id")!!).deepCopy()
        if (!camera.has("settings")) camera.add("settings", JsonObject())
        camera.addProperty("id", device.str("id"))
        camera.addProperty("name", device.str("name"))
        camera.add("tags", device.getAsJsonArray("tags") ?: JsonArray())
        camera.add("bridges", JsonObject().apply { device.getAsJsonArray("bridges")?.forEach { addProperty(it.asString, "ATTD") } })
        // The live status, and the analytics set-up of a counting camera (seed.json "camera_analytics").
        (camera.getAsJsonObject("camera_info") ?: JsonObject().also { camera.add("camera_info", it) })
            .addProperty("camera_status", device.int("device_status"))
        state.seed.getAsJsonObject("camera_analytics")?.getAsJsonObject(device.str("id"))?.let { camera.add("analytics", it["analytics"]) }
        ok(camera)
    }

    // A change of the camera: name, time zone and tags; settings by key; active settings by key, where
    // a setting kept as {"v": ...} takes the new "v" and one kept as a plain object is replaced; the
    // I/O alert schedules as a whole set.
    on("POST", "/g/device") { c ->
        val change = c.json()
        val device = cameraOf(c, change.str("id") ?: throw HttpError(400, "Missing id")) ?: return@on null
        val camera = detailsOf(device.str("id")!!)
        change.str("name")?.let {
            if (it.isBlank()) throw HttpError(400, "A camera needs a name")
            device.addProperty("name", it)
        }
        change.str("timezone")?.let { camera.addProperty("timezone", it) }
        change.getAsJsonArray("tags")?.let { device.add("tags", it) }
        change.getAsJsonObject("settings")?.entrySet()?.forEach { (key, value) -> merge(obj(camera, "settings"), key, value) }
        change.getAsJsonObject("camera_parameters_add")?.entrySet()?.forEach { (key, value) ->
            val active = obj(obj(camera, "camera_parameters"), "active_settings")
            val old = active.get(key)
            val v = (value as? JsonObject)?.get("v") ?: value
            if (old is JsonObject && !old.has("v")) active.add(key, v) else merge(obj(active, key), "v", v)
        }
        // Turning the camera on or off also switches its status bits, as the device list and the websocket show them.
        change.getAsJsonObject("camera_parameters_add")?.getAsJsonObject("enabled")?.get("v")?.let { v ->
            val status = device.int("device_status")
            device.addProperty("device_status", if (v.asInt != 0) status or STATUS_ON or STATUS_STREAMING else status and (STATUS_ON or STATUS_STREAMING).inv())
            s.publish(device.str("id")!!, "status", device.get("device_status"))
        }
        change.getAsJsonObject("camera_scheduled_alerts")?.let {
            obj(obj(camera, "camera_parameters"), "user_settings").add("camera_scheduled_alerts", it)
        }
        ok()
    }

    on("DELETE", "/g/device") { c ->
        val id = cameraOf(c, c.need("id"))?.str("id") ?: return@on null
        s.devices.remove(id)
        details.remove(id)
        ok()
    }

    on("GET", "/g/list/users") { c ->
        val accountId = c.requireSession().accountId
        ok(JsonArray().apply {
            s.users.values.filter { it.str("account_id") == accountId }.forEach { u ->
                add(JsonArray().apply {
                    add(u.str("id")); add(u.str("first_name")); add(u.str("last_name")); add(u.str("email"))
                    add(u.getAsJsonArray("permissions") ?: JsonArray())
                })
            }
        })
    }

    // One row [time, Mbps, MB] per hourly sample of the seed, the last one at the current hour.
    on("GET", "/g/metric/camerabandwidth") { c ->
        val id = c.need("id")
        cameraOf(c, id) ?: throw HttpError(404, "No camera $id")
        val series = s.seed.getAsJsonObject("camera_metrics")?.getAsJsonObject(id)
        val bandwidth = series?.getAsJsonArray("bandwidth_mbps") ?: JsonArray()
        val storage = series?.getAsJsonArray("storage_mb") ?: JsonArray()
        val hour = 3_600_000L
        val now = System.currentTimeMillis() / hour * hour
        val format = SimpleDateFormat("yyyyMMddHHmmss.SSS", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        ok(JsonArray().apply {
            for (i in 0 until bandwidth.size()) add(JsonArray().apply {
                add(format.format(now - (bandwidth.size() - 1 - i) * hour)); add(bandwidth[i]); add(storage[i])
            })
        })
    }
}

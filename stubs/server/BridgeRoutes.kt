// Stand-in for the VMS server's bridge endpoints: a bridge's details (GET /g/device), its changes
// (POST /g/device: name, settings, location, transmit bandwidth parameters to add and delete), its
// deletion (DELETE /g/device), all its cameras on/off by bridge id and its bandwidth metrics
// (GET /g/metric/bridgebandwidth), computed from its state. Other devices are left to the routes
// registered before these (null passes the call on).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.server.VmsServer.Companion.ok
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun VmsServer.bridgeRoutes() {
    val s = state
    /** Bridge id -> what the device list does not hold: time zone, settings, user-set parameters, uplink and disk. */
    val details: JsonObject = s.seed.getAsJsonObject("bridge_details") ?: JsonObject()

    /** The bridge named by [id] when the caller's account owns it; null when the id is no bridge. */
    fun bridgeOf(c: Call, id: String?): JsonObject? {
        val bridge = s.devices[id ?: return null]?.takeIf { it.str("type") == "bridge" } ?: return null
        if (bridge.str("account_id") != c.requireSession().accountId) throw HttpError(403, "No access to bridge $id")
        return bridge
    }

    fun detailsOf(id: String): JsonObject = details.getAsJsonObject(id) ?: JsonObject().also { details.add(id, it) }
    fun JsonObject.obj(key: String): JsonObject = getAsJsonObject(key) ?: JsonObject().also { add(key, it) }
    fun setting(v: Double) = JsonObject().apply { addProperty("v", v) }

    /** The bridge as GET /g/device shows it: the user's parameters decide the active ones. */
    fun shown(bridge: JsonObject): JsonObject {
        val d = detailsOf(bridge.str("id")!!)
        val user = d.obj("user_settings")
        val params = JsonObject().apply {
            add("active_settings", JsonObject().apply {
                add("uplink_shaping_ratio", setting(user.get("uplink_shaping_ratio")?.asDouble ?: 1.0))
                add("default_transmit_bandwidth", setting(user.get("default_transmit_bandwidth")?.asDouble
                    ?: d.get("default_transmit_bandwidth")?.asDouble ?: 0.0))
            })
            add("user_settings", JsonObject().apply {
                add("settings", JsonObject().apply { add("bandwidth_background", user.get("default_transmit_bandwidth")) })
            })
            add("active_filters", JsonArray().apply { if (user.int("trigger_min_bandwidth_mode") == 1) add("trigger_min_bandwidth_mode") })
        }
        return JsonObject().apply {
            listOf("id", "name", "serial_number", "ip_address").forEach { add(it, bridge.get(it)) }
            add("camera_info", JsonObject().apply { add("camera_status", bridge.get("device_status")) })
            add("timezone", d.get("timezone")); add("utcOffset", d.get("utcOffset"))
            add("settings", d.obj("settings").deepCopy())
            add("camera_parameters", params)
        }
    }

    on("GET", "/g/device") { c -> bridgeOf(c, c.param("id"))?.let { ok(shown(it)) } }

    on("POST", "/g/device") { c ->
        val request = c.json()
        val bridge = bridgeOf(c, request.str("id")) ?: return@on null
        val d = detailsOf(bridge.str("id")!!)
        request.str("name")?.takeIf { it.isNotBlank() }?.let { bridge.addProperty("name", it) }
        request.str("timezone")?.let { d.addProperty("timezone", it) }
        request.getAsJsonArray("tags")?.let { bridge.add("tags", it) }
        val user = d.obj("user_settings")
        // Parameters travel as JSON strings of {"settings": {...}}; a delete flag of 1 removes one.
        request.str("camera_parameters_delete")?.let { JsonParser.parseString(it).asJsonObject.obj("settings") }
            ?.entrySet()?.filter { it.value.asInt == 1 }?.forEach { user.remove(it.key) }
        request.str("camera_parameters_add")?.let { JsonParser.parseString(it).asJsonObject.obj("settings") }
            ?.entrySet()?.forEach { user.add(it.key, it.value) }
        request.getAsJsonObject("settings")?.entrySet()?.forEach { d.obj("settings").add(it.key, it.value) }
        ok()
    }

    on("DELETE", "/g/device") { c ->
        val bridge = bridgeOf(c, c.param("id")) ?: return@on null
        val id = bridge.str("id")!!
        s.devices.remove(id)
        details.remove(id)
        s.devices.values.forEach { d -> d.getAsJsonArray("bridges")?.let { b -> b.remove(com.google.gson.JsonPrimitive(id)) } }
        ok()
    }

    // All cameras of a bridge ({"id": bridge}); a list of cameras is the home routes' call.
    fun switchAll(c: Call, on: Boolean): okhttp3.mockwebserver.MockResponse? {
        val bridge = bridgeOf(c, c.json().str("id")) ?: return null
        s.devices.values.filter { d -> d.getAsJsonArray("bridges")?.any { it.asString == bridge.str("id") } == true }.forEach { d ->
            val status = d.int("device_status")
            d.addProperty("device_status", if (on) status or STATUS_ON or STATUS_STREAMING else status and (STATUS_ON or STATUS_STREAMING).inv())
            s.publish(d.str("id")!!, "status", d.get("device_status"))
        }
        return ok()
    }
    on("POST", "/g/action/allon") { c -> switchAll(c, true) }
    on("POST", "/g/action/alloff") { c -> switchAll(c, false) }

    // One row an hour from start_timestamp until now. Uploads follow the bridge's uplink, its
    // shaping ratio and the hour of day (busier by day); the disk fills by what is stored less what
    // is freed.
    on("GET", "/g/metric/bridgebandwidth") { c ->
        val bridge = bridgeOf(c, c.need("id")) ?: throw HttpError(404, "No bridge ${c.param("id")}")
        val d = detailsOf(bridge.str("id")!!)
        val format = SimpleDateFormat("yyyyMMddHHmmss.SSS").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val hour = 3_600_000L
        val start = (format.parse(c.need("start_timestamp")).time / hour) * hour
        val uplink = d.get("uplink_bytes_per_second")?.asDouble ?: 0.0
        val ratio = d.obj("user_settings").get("uplink_shaping_ratio")?.asDouble ?: 1.0
        val total = d.get("storage_bytes")?.asDouble ?: 0.0
        var used = d.get("storage_used_bytes")?.asDouble ?: 0.0
        val core = JsonArray(); val bandwidth = JsonArray(); val storage = JsonArray()
        var t = start
        while (t <= System.currentTimeMillis()) {
            val load = 0.3 + 0.7 * Math.sin(Math.PI * ((t / hour) % 24) / 24)
            val measured = uplink * ratio * load
            val shaped = measured * 3600 * 0.6
            val streamed = measured * 3600 * 0.4
            val stored = shaped * 2
            val freed = if ((t / hour) % 24 == 3L) stored * 20 else 0.0
            used = (used + stored - freed).coerceIn(0.0, total)
            val ts = format.format(Date(t))
            core.add(JsonArray().apply { add(ts); add(total - used); add(used); add(stored); add(shaped); add(streamed); add(freed) })
            bandwidth.add(JsonArray().apply { add(ts); add(measured) })
            storage.add(JsonArray().apply { add(ts); add(stored - freed) })
            t += hour
        }
        ok(JsonObject().apply { add("core", core); add("bandwidth", bandwidth); add("storage", storage) })
    }
}

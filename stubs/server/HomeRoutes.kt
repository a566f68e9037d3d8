// Stand-in for the VMS server's layout and device endpoints the home screen calls: the device list
// (positional arrays, as the app's DeviceDeserializer reads them), the layout list and layouts
// (GET/PUT/POST/DELETE), all cameras on/off, the client audit and the analytics counters.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import stubs.server.VmsServer.Companion.ok

/** Device status bits: online, on, streaming. */
const val STATUS_ONLINE = 0x100000
const val STATUS_ON = 0x020000
const val STATUS_STREAMING = 0x040000

fun VmsServer.homeRoutes() {
    val s = state

    fun layoutOf(c: Call, id: String): JsonObject {
        val layout = s.layouts[id] ?: throw HttpError(404, "No layout $id")
        if (layout.str("account_id") != c.requireSession().accountId) throw HttpError(403, "No access to layout $id")
        return layout
    }

    /** [id, service status] pairs: a camera's bridges, or a bridge's cameras. */
    fun linkedIds(d: JsonObject): JsonArray = JsonArray().apply {
        val ids = if (d.str("type") == "bridge") s.devices.values.filter { c -> c.getAsJsonArray("bridges")?.any { it.asString == d.str("id") } == true }
        else d.getAsJsonArray("bridges")?.mapNotNull { s.devices[it.asString] } ?: emptyList()
        ids.forEach { add(it.str("id")); add(if (d.str("type") == "bridge") it.str("service_status") else "ATTD") }
    }

    /** The list row of a device: the positions the app reads, null where it reads nothing. */
    fun deviceRow(d: JsonObject, accountId: String): JsonArray {
        val row = arrayOfNulls<Any>(28).toMutableList()
        row[0] = d.str("account_id"); row[1] = d.str("id"); row[2] = d.str("name"); row[3] = d.str("type")
        row[4] = linkedIds(d); row[5] = d.str("service_status"); row[6] = d.str("permissions")
        row[7] = d.getAsJsonArray("tags") ?: JsonArray(); row[8] = d.str("guid") ?: d.str("id"); row[9] = d.str("ip_address")
        row[10] = d.int("device_status")
        row[12] = d.int("timezone_utc_offset"); row[13] = 0
        val shared = d.str("account_id") != accountId
        row[15] = if (shared) 1 else 0
        row[16] = if (shared) s.accounts[d.str("account_id")]?.str("name") else null
        row[17] = d.get("unsupported")?.asBoolean ?: false; row[20] = d.getAsJsonArray("location") ?: JsonArray()
        row[21] = d.str("parent_camera_id"); row[24] = d.getAsJsonArray("ignored_analog_inputs") ?: JsonArray()
        row[25] = d.int("responder_camera"); row[27] = d.str("serial_number")
        row[26] = JsonObject().apply { addProperty("bridge", d.getAsJsonArray("bridges")?.firstOrNull()?.asString) }
        return VmsServer.gson.toJsonTree(row).asJsonArray.also { a -> row.indices.filter { row[it] == null }.forEach { a[it] = JsonNull.INSTANCE } }
    }

    // The same list under both paths (the profile's camera sharing reads /g/device/list).
    for (path in listOf("/g/list/devices", "/g/device/list")) on("GET", path) { c ->
        val accountId = c.requireSession().accountId
        ok(JsonArray().apply { s.devicesOf(accountId).forEach { add(deviceRow(it, accountId)) } })
    }

    on("GET", "/g/layout/list") { c ->
        val accountId = c.requireSession().accountId
        ok(JsonArray().apply {
            s.layouts.values.filter { it.str("account_id") == accountId }.forEach { l ->
                add(JsonArray().apply { add(l.str("id")); add(l.str("name")); add("mobile"); add(l.str("permissions")) })
            }
        })
    }

    on("GET", "/g/layout") { c -> ok(layoutOf(c, c.need("id")).deepCopy().apply { remove("account_id") }) }

    on("PUT", "/g/layout") { c ->
        val change = c.json()
        val layout = layoutOf(c, change.str("id") ?: throw HttpError(400, "Missing id"))
        change.str("name")?.let { layout.addProperty("name", it) }
        change.getAsJsonObject("configuration")?.let { layout.add("configuration", it) }
        ok(layout.deepCopy().apply { remove("account_id") })
    }

    on("POST", "/g/layout") { c ->
        val layout = c.json()
        val accountId = c.requireSession().accountId
        val id = layout.str("id")
        if (id != null) {
            // A change of who may see an existing layout: nothing to keep here beyond the check.
            layoutOf(c, id)
        } else {
            if (layout.str("name").isNullOrBlank()) throw HttpError(400, "A layout needs a name")
            val newId = "l-" + s.newKey().take(8)
            layout.addProperty("id", newId)
            layout.addProperty("account_id", accountId)
            if (layout.get("permissions") == null) layout.addProperty("permissions", "RWDSAfF")
            s.layouts[newId] = layout
        }
        ok(JsonObject().apply { addProperty("id", layout.str("id")) })
    }

    on("DELETE", "/g/layout") { c ->
        s.layouts.remove(layoutOf(c, c.need("id")).str("id"))
        ok()
    }

    fun switchAll(c: Call, on: Boolean): okhttp3.mockwebserver.MockResponse {
        val accountId = c.requireSession().accountId
        c.json().getAsJsonArray("cameras")?.forEach { e ->
            val d = s.devices[e.asString]?.takeIf { it.str("account_id") == accountId } ?: return@forEach
            val status = d.int("device_status")
            d.addProperty("device_status", if (on) status or STATUS_ON or STATUS_STREAMING else status and (STATUS_ON or STATUS_STREAMING).inv())
            s.publish(e.asString, "status", d.get("device_status"))
        }
        return ok()
    }
    on("POST", "/g/action/allon") { c -> switchAll(c, true) }
    on("POST", "/g/action/alloff") { c -> switchAll(c, false) }

    on("PUT", "/g/api/v2/ClientAudit") { c -> c.requireSession(); ok() }

    // No camera here counts people or vehicles: the counters are empty.
    on("GET", "/g/analytics/snapshot") { c -> c.requireSession(); ok(JsonArray()) }
}

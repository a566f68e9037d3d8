// Stand-in for the VMS server's dashboard endpoints: managed switches (list, one, rename, port
// control), adding a bridge or a camera (PUT /g/device) and support requests (POST /g/feedback).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.VmsServer.Companion.ok

fun VmsServer.dashboardRoutes() {
    val s = state

    fun switchOf(c: Call, guid: String): JsonObject {
        val switch = s.managedSwitches[guid] ?: throw HttpError(404, "No managed switch $guid")
        if (switch.str("account_id") != c.requireSession().accountId) throw HttpError(403, "No access to managed switch $guid")
        return switch
    }

    fun shown(switch: JsonObject) = switch.deepCopy().apply { remove("account_id"); remove("id") }

    on("GET", "/g/managed_switch/list") { c ->
        val accountId = c.requireSession().accountId
        ok(JsonArray().apply { s.managedSwitches.values.filter { it.str("account_id") == accountId }.forEach { add(shown(it)) } })
    }

    on("GET", "/g/managed_switch") { c -> ok(shown(switchOf(c, c.need("guid")))) }

    on("POST", "/g/managed_switch") { c ->
        val request = c.json()
        switchOf(c, request.str("guid") ?: throw HttpError(400, "Missing guid")).addProperty("name", request.str("name"))
        ok()
    }

    // enable / disable power the named ports on or off; reboot restarts the switch (no ports) or
    // cycles the named ports' power, which leaves them as they were.
    on("POST", "/g/managed_switch/control") { c ->
        val request = c.json()
        val switch = switchOf(c, request.str("switch_guid") ?: throw HttpError(400, "Missing switch_guid"))
        val ports = request.getAsJsonArray("ports").map { it.asString }
        val command = request.str("command")
        if (command !in listOf("enable", "disable", "reboot")) throw HttpError(400, "Unknown command $command")
        switch.getAsJsonArray("port_details").map { it.asJsonObject }.filter { it.str("index") in ports }.forEach { port ->
            if (command != "reboot") port.addProperty("enabled", command == "enable")
        }
        ok()
    }

    on("POST", "/g/feedback") { c ->
        s.feedback += c.requireSession().userId to c.json()
        ok()
    }

    // A bridge by its connect id, or a camera on a bridge: the available camera of that guid, else
    // a new RTSP camera.
    on("PUT", "/g/device") { c ->
        val accountId = c.requireSession().accountId
        val request = c.json()
        val name = request.str("name")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Missing name")
        val settings = request.getAsJsonObject("settings")
        val device = if (settings == null) {
            val connectId = request.str("connectId")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Missing connectId")
            JsonObject().apply { addProperty("id", newDeviceId("1005")); addProperty("type", "bridge"); addProperty("serial_number", connectId) }
        } else {
            val bridge = settings.str("bridge")?.let { s.devices[it] }?.takeIf { it.str("account_id") == accountId }
                ?: throw HttpError(400, "No such bridge")
            val guid = settings.str("guid")
            s.devices.values.firstOrNull { guid != null && it.str("guid") == guid && it.str("service_status") == "AVAL" }
                ?: JsonObject().apply {
                    addProperty("id", newDeviceId("100c")); addProperty("type", "camera")
                    addProperty("ip_address", settings.str("rtsp_ip_address") ?: throw HttpError(400, "Missing rtsp_ip_address"))
                    add("bridges", JsonArray().apply { add(bridge.str("id")) })
                }
        }
        device.addProperty("account_id", accountId)
        device.addProperty("name", name)
        device.addProperty("service_status", "ATTD")
        device.addProperty("permissions", "RWDYhfsp")
        device.addProperty("device_status", STATUS_ONLINE or STATUS_ON or STATUS_STREAMING)
        device.add("tags", request.getAsJsonArray("tags") ?: device.getAsJsonArray("tags") ?: JsonArray())
        s.devices[device.str("id")!!] = device
        ok(JsonObject().apply { addProperty("id", device.str("id")) })
    }
}

/** A free device id: the type's four hex digits, then a count. */
private fun VmsServer.newDeviceId(prefix: String): String =
    generateSequence(1) { it + 1 }.map { prefix + "%04x".format(it) }.first { it !in state.devices }

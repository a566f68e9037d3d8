// Stand-in for a bridge device on the phone's network: a TCP server on this
// machine, port 33000, speaking the configurator's lines. It greets each connection with its nonce,
// answers a keep-alive ({"cmd": "get_host_os"}) at once, or takes the "Hash: ..." handshake line
// (not checked against any key) and then one JSON command, answering one JSON line. It keeps its
// network settings, password and LTE personality, refuses bad network values with the messages the
// app's localizeError knows, and computes the diagnostics and LTE usage lines from its state.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketException
import kotlin.concurrent.thread

class LocalBridge(private val port: Int = 33000) {
    /** The bridge's configuration, as get_personality gives it. */
    var personality: JsonObject = defaults()
        private set
    var password = "admin"
        private set
    var reboots = 0
        private set
    /** Bytes received and sent over LTE this period. */
    private var lteRx = 0L
    private var lteTx = 0L
    private var diagnosticsCalls = 0
    private val gson = Gson()
    private var server: ServerSocket? = null

    fun start(): LocalBridge {
        val socket = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")).apply { reuseAddress = true }
        server = socket
        thread(isDaemon = true, name = "local-bridge") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: SocketException) { break }
                client.use {
                    val input = it.getInputStream().bufferedReader()
                    val out = it.getOutputStream().bufferedWriter()
                    fun send(line: String) { out.write(line + "\n"); out.flush() }
                    send("Cloud-Managed Video Device Nonce: ${java.util.UUID.randomUUID().toString().replace("-", "")}")
                    var line = input.readLine() ?: return@use
                    if (line.startsWith("Hash: ")) {
                        send("Handshake OK")
                        line = input.readLine() ?: return@use
                    }
                    send(synchronized(this) { answer(JsonParser.parseString(line).asJsonObject) })
                }
            }
        }
        return this
    }

    fun stop() = server?.close()

    private fun answer(request: JsonObject): String {
        val ok = JsonObject().apply { addProperty("status", "OK") }
        val reply: Any = when (request.str("cmd")) {
            "get_host_os" -> JsonObject().apply { addProperty("status", "Linux") }
            "get_personality" -> personality
            "bridge_status" -> JsonObject().apply {
                add("personality", personality); addProperty("esn", "1000abcd"); addProperty("activation_code", "ATTACH-5001")
                addProperty("version", "3.12.0 "); addProperty("state", if (reboots > 0) "restarted" else "running")
                addProperty("route", if (personality.net("eth0")?.get("enabled")?.asBoolean == false) "lte" else "eth0")
            }
            "set_personality" -> {
                request.remove("cmd")
                val error = listOf("eth0", "eth1", "wlan0").firstNotNullOfOrNull { checkInterface(request.net(it)) }
                    ?: request.net("eth1")?.takeIf { it.get("enabled")?.asBoolean == true }?.let { lan ->
                        // The camera LAN serves its cameras by DHCP: at least 16 addresses.
                        ip(lan.str("netmask"))?.takeIf { (it xor 0xFFFFFFFFL) < 17 }?.let { "Not enough IP addresses in netmask to support DHCP" }
                    }
                if (error != null) JsonObject().apply { addProperty("error", error) }
                else { personality = request; JsonObject().apply { addProperty("error", "Settings saved OK.") } }
            }
            "change_password" -> { password = request.str("password") ?: password; ok }
            "validate_password" -> if (request.str("password") == password) ok else JsonObject().apply { addProperty("error", "Wrong password") }
            "reboot" -> { reboots++; ok }
            "factory_reset" -> { personality = defaults(); password = "admin"; lteRx = 0; lteTx = 0; ok }
            "reset_lte" -> { lteRx = 0; lteTx = 0; ok }
            "get_lte" -> JsonObject().apply {
                add("lte", JsonObject().apply {
                    addProperty("modem", "LTE Cat-4 modem")
                    addProperty("status", if (personality.net("wwan0") == null) "disabled" else "connected")
                    addProperty("error", "")
                })
            }
            "get_lte_usage" -> lteUsage()
            "netdiag" -> diagnostics()
            else -> JsonObject().apply { addProperty("error", "Unknown command") }
        }
        // The stub charges a fixed 1.5 MB received and 0.4 MB sent to each command answered while
        // wwan0 is configured, whatever the command carried, so get_lte_usage reflects only the
        // number of commands, not any LTE traffic.
        if (personality.net("wwan0") != null) { lteRx += 1_500_000; lteTx += 400_000 }
        return gson.toJson(reply)
    }

    /** A static address must be a host of its network, with its gateway inside that network. */
    private fun checkInterface(net: JsonObject?): String? {
        if (net == null || net.get("dhcp")?.asBoolean != false) return null
        val address = ip(net.str("address")) ?: return "Please enter a valid IP address"
        val mask = ip(net.str("netmask"))?.takeIf { m -> (m xor 0xFFFFFFFFL).let { inv -> inv and (inv + 1) == 0L } }
            ?: return "Please enter a valid netmask"
        val network = address and mask
        val broadcast = network or (mask xor 0xFFFFFFFFL)
        if (mask xor 0xFFFFFFFFL < 3) return "Invalid IP Address/Netmask Combination"
        if (address == network) return "IP address is set to the address of the network itself"
        if (address == broadcast) return "IP address is set to the broadcast address of the network"
        val gateway = net.str("gateway")?.takeIf { it.isNotEmpty() } ?: return null
        val gw = ip(gateway) ?: return "Please enter a valid default gateway"
        if (gw == address) return "IP address set to the same as the default gateway"
        if (gw and mask != network) return "Default gateway is not in the local network"
        val dns = net.getAsJsonArray("dns")?.map { it.asString } ?: emptyList()
        if (dns.isNotEmpty() && ip(dns[0]) == null) return "Please enter a valid primary DNS address"
        if (dns.size > 1 && ip(dns[1]) == null) return "Please enter a valid secondary DNS address"
        return null
    }

    private fun ip(text: String?): Long? {
        val parts = text?.split('.')?.map { it.toIntOrNull() } ?: return null
        if (parts.size != 4 || parts.any { it == null || it !in 0..255 }) return null
        return parts.fold(0L) { acc, p -> (acc shl 8) or p!!.toLong() }
    }

    /** Header, then period and row pairs: the usage this period against the monthly cap. */
    private fun lteUsage(): JsonArray {
        val lte = personality.net("wwan0")
        val cap = lte?.str("bwcap")?.toDoubleOrNull() ?: 0.0
        fun mb(bytes: Long) = "%.1f MB".format(bytes / 1e6)
        val total = lteRx + lteTx
        val used = if (cap > 0) "%.1f %%".format(total / (cap * 1e9) * 100) else "-"
        // The "Today" row is the month's totals divided by 30, and "Last month" always reads zero;
        // the stub keeps no per-day or previous-period counts.
        val lines = listOf("LTE usage", "rx | tx | total | cap | used", "This month (from day ${lte?.str("bwstart") ?: "1"})",
            "${mb(lteRx)} | ${mb(lteTx)} | ${mb(total)} | $cap GB | $used", "Today", "${mb(lteRx / 30)} | ${mb(lteTx / 30)} | ${mb(total / 30)} | - | -",
            "Last month", "0.0 MB | 0.0 MB | 0.0 MB | $cap GB | 0.0 %", "Throttle", "${lte?.str("bwthrottle") ?: "-"} kbps | - | - | - | -")
        return JsonArray().apply { lines.forEach { add(it) } }
    }

    /** Each start request advances one run: started, then running with the lines so far, then done. */
    private fun diagnostics(): JsonObject {
        val eth0 = personality.net("eth0")
        val static = eth0?.get("dhcp")?.asBoolean == false
        val lines = listOf(
            "WAN link: " + if (eth0?.get("enabled")?.asBoolean != false) "Good" else "Bad",
            "WAN address: Good (" + (if (static) "static ${eth0?.str("address")}" else "DHCP") + ")",
            "Default gateway: " + if (!static || checkInterface(eth0) == null) "Good" else "Bad",
            "DNS servers: " + if (!static || (eth0?.getAsJsonArray("dns")?.size() ?: 0) > 0) "Good" else "Bad",
            "Cloud connection: " + if (reboots < 100) "Good" else "Bad")
        // The stub's progress comes from a call counter, not from any test run or elapsed time:
        // with five lines, seven calls cycle through started, running with one to five lines, then
        // done with all five.
        val step = diagnosticsCalls++ % (lines.size + 2)
        return JsonObject().apply {
            addProperty("status", when (step) { 0 -> "started"; lines.size + 1 -> "done"; else -> "running" })
            add("output", JsonArray().apply { lines.take(if (step == 0) 0 else minOf(step, lines.size)).forEach { add(it) } })
        }
    }

    private fun JsonObject.net(name: String): JsonObject? = getAsJsonObject("network")?.get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun defaults(): JsonObject = JsonParser.parseString("""{"serial_number": "BR-5001", "hardware_rev": "Bridge 305", "id": "10050001",
        "network": {"eth0": {"enabled": true, "dhcp": true}, "eth1": {"enabled": true, "dhcp": false, "address": "172.16.0.1", "netmask": "255.255.255.0"},
        "wlan0": {"enabled": false, "dhcp": true}, "wwan0": {"apn": "internet", "bwcap": "5", "bwstart": "1", "bwthrottle": "256"}}}""").asJsonObject
}

/*
 * Watches for a bridge device on a local TCP socket (localhost, port 33000), talks to it, and
 * opens the configurator screen when one is found. register starts a three-second timer that runs
 * keepAlive, which posts Connected or Disconnected on the EventBus; onBridgeConfiguratorEvent
 * reacts to those events. command and request each open a fresh socket, authenticate through
 * handshaking, then send one JSON line through requesting and parse the one-line reply with Gson.
 * The companion offers canned responses per command and maps English bridge error texts to string
 * resources.
 */
package com.lornelix.core.component.bridge_configurator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.lornelix.core.component.bridge_configurator.model.BridgeResponse
import com.lornelix.core.component.bridge_configurator.model.BridgeStatus
import com.lornelix.core.component.bridge_configurator.model.Personality
import com.lornelix.core.component.bridge_configurator.view.BridgeConfiguratorActivity
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.util.FirebaseEventsUtil
import com.lornelix.mobotix.android.R
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.inputdialog.log.BridgeConfiguratorEvent
import app.inputdialog.log.LogPanel
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Both properties are nullable and optional: activity is only held here, and every socket exchange
 * is written to consoleManager when one is set.
 */
class BridgeManager(
    var activity: Activity? = null,
    var consoleManager: LogPanel? = null
) {
    /**
     * The coroutine from the latest keepAlive tick; it is cancelled before the next one is
     * launched.
     */
    private var jobKeepAlive: Job? = null
    /**
     * Set the first time the debug server starts; while non-null, no second server is launched.
     */
    private var jobSocketServer: Job? = null

    /**
     * Holds the keep-alive timer subscription created by register.
     */
    private val compositeDisposable = CompositeDisposable()
    private var bridgeConfiguratorOpened = false
    /**
     * Counts Connected events in debug mode; reset to zero once it passes 6.
     */
    private var socketServerClicksCount = 0

    companion object {
        const val DEBUG_SOCKET = false
        const val DEBUG_LOGGING = false

        fun createOkResponse(): BridgeResponse {
            return BridgeResponse("OK")
        }

        /**
         * Canned objects keyed by command name; for example "validate_password" gives a
         * BridgeResponse of "OK", and any unlisted command gives an empty BridgeResponse.
         */
        fun fakeResponse(cmd: String): Any = when (cmd) {
            "get_personality" -> Personality.fake()
            "get_lte" -> BridgeResponse.fakeLte()
            "get_lte_usage" -> BridgeResponse.fakeLteUsage()
            "netdiag" -> BridgeResponse.fakeDiagnostics()
            "bridge_status" -> BridgeStatus.fake()
            "change_password" -> createOkResponse()
            "validate_password" -> createOkResponse()
            else -> BridgeResponse()
        }

        /**
         * Only exact matches of these English texts are translated; any other message, including
         * null, is returned unchanged, and a matched text with a null activity gives null.
         */
        fun localizeError(activity: Activity?, message: String?): String? {
            return when (message) {
                "IP address set to the same as the default gateway" -> activity?.getString(R.string.IPaddresssettothesameasthedefaultgateway)
                "IP address is set to the broadcast address of the network" -> activity?.getString(R.string.IPaddressissettothebroadcastaddressofthenetwork)
                "IP address is set to the address of the network itself" -> activity?.getString(R.string.IPaddressissettotheaddressofthenetworkitself)
                "Not enough IP addresses in netmask to support DHCP" -> activity?.getString(R.string.NotenoughIPaddressesinnetmasktosupportDHCP)
                "Invalid IP Address/Netmask Combination" -> activity?.getString(R.string.InvalidIPAddressNetmaskCombination)
                "Default gateway is not in the local network" -> activity?.getString(R.string.Defaultgatewayisnotinthelocalnetwork)
                "Please enter a valid secondary DNS address" -> activity?.getString(R.string.PleaseenteravalidsecondaryDNSaddress)
                "Please enter a valid primary DNS address" -> activity?.getString(R.string.PleaseenteravalidprimaryDNSaddress)
                "Please enter a valid default gateway" -> activity?.getString(R.string.Pleaseenteravaliddefaultgateway)
                "Please enter a valid IP address" -> activity?.getString(R.string.PleaseenteravalidIPaddress)
                "Please enter a valid netmask" -> activity?.getString(R.string.Pleaseenteravalidnetmask)
                else -> message
            }
        }
    }

    private val ip = "localhost"
    private val port = 33000
    /**
     * Appended to the device's challenge before hashing in handshaking.
     */
    private val handshakeKey = "HANDSHAKE_KEY_PLACEHOLDER"
    private val gson = Gson()

    // Rules to get a valid handshake
    private fun handshaking(input: BufferedReader, out: PrintWriter) {
        // The device opens with a line of the form "label: challenge"; a null line or one without
        // ": " throws here, which fails the calling Single.
        var line = input.readLine()

        val partsLine = line.split(": ")
        val hash = partsLine[1]
        // SHA-1 of challenge plus key gives 20 bytes, which encodeHex turns into 40 lowercase hex
        // characters sent as "Hash: <hex>".
        val sha1: ByteArray = DigestUtils.sha1(hash + handshakeKey)
        val shaBytes: CharArray = Hex.encodeHex(sha1)
        val digest = "Hash: ${String(shaBytes)}"

        out.println(digest)
        consoleManager?.addLine("Handshake: $digest")

        // The device's verdict line is only logged; the request is sent next whatever it says.
        line = input.readLine()
        consoleManager?.addLine("Handshake Response: $line")
    }

    /**
     * Writes exactly one request line and reads exactly one reply line; a reply Gson cannot parse,
     * or an empty reply, yields null.
     */
    private fun <T> requesting(json: String, clazz: Class<T>, input: BufferedReader, out: PrintWriter): T? {
        var response: T? = null
        out.println(json)
        consoleManager?.addLine("Request: $json")

        val line = input.readLine()
        consoleManager?.addLine("Response: $line")

        try {
            response = gson.fromJson(line, clazz)
        } catch (jse: JsonSyntaxException) {
            // Unparseable response yields null
        }

        return response
    }

    /**
     * Every 3 seconds keepAlive runs on the main thread, and it moves its socket work onto the IO
     * dispatcher itself.
     */
    fun register() {
        compositeDisposable.add(
            Observable.interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe {
                    keepAlive()
                }
        )
    }

    // Send out a keep-alive
    private fun keepAlive() {
        jobKeepAlive?.cancel()

        // Each probe uses its own short-lived connection with no handshake, unlike command and
        // request.
        jobKeepAlive = CoroutineScope(Dispatchers.IO).launch {
            try {
                // Create client and socket
                Socket(ip, port).use { socket ->
                val out = PrintWriter(socket.getOutputStream(), true)
                val input = BufferedReader(InputStreamReader(socket.getInputStream()))

                // Execute keep-alive request
                val json = "{\"cmd\": \"get_host_os\"}\n\r"
                out.println(json)
                // A refused connection, or a null line making isNotEmpty throw, lands in the catch
                // below and posts Disconnected.
                val line = input.readLine()
                // Clean up
                socket.close()

                // The keep-alive response: a bridge is connected
                if (line.isNotEmpty() && line.contains("Cloud-Managed Video Device Nonce:")) {
                    // A reply that arrives but lacks the marker posts no event at all, so the last
                    // state stays in effect.
                    EventBus.getDefault().post(BridgeConfiguratorEvent.Connected.INSTANCE)
                }
                }
            } catch (e: Exception) {
                EventBus.getDefault().post(BridgeConfiguratorEvent.Disconnected.INSTANCE)
            }
        }
    }

    //region "Command" functions
    @Suppress("UNCHECKED_CAST")
    fun <T> command(command: String, clazz: Class<T>, params: Map<String, String>? = null): Single<T> {
        // fromCallable runs on whatever scheduler the caller subscribes on, so callers must
        // subscribe off the main thread before doing socket work.
        return Single.fromCallable {
            Socket(ip, port).use { socket ->

            val out = PrintWriter(socket.getOutputStream(), true)
            val input = BufferedReader(InputStreamReader(socket.getInputStream()))
            val parameters = StringBuilder()
            // Keys and values are written as JSON strings, so quotes and backslashes are escaped.
            // Command "x" with {"a": "1"} gives {"cmd": "x","a": "1"}.
            params?.forEach { (key, value) ->
                parameters.append(",${JsonPrimitive(key)}: ${JsonPrimitive(value)}")
            }
            // The command name is placed between quotes as given; only params go through
            // JsonPrimitive.
            val json = "{\"cmd\": \"$command\"$parameters}"

            // Authentication with device
            handshaking(input, out)

            // Execute command
            val response = requesting(json, clazz, input, out)

            // Clean up
            socket.close()

            // If requesting returned null, fromCallable receives null and RxJava 2 signals a
            // NullPointerException error instead of emitting.
            response as T
            }
        }
    }
    //endregion

    //region "Request" functions
    fun request(json: String): Single<BridgeResponse> {
        // Same socket sequence as command, but the caller supplies the whole JSON line and the
        // reply is always read as BridgeResponse.
        return Single.fromCallable {
            Socket(ip, port).use { socket ->

            val out = PrintWriter(socket.getOutputStream(), true)
            val input = BufferedReader(InputStreamReader(socket.getInputStream()))

            // Authentication with device
            handshaking(input, out)

            // Execute request
            val response = requesting(json, BridgeResponse::class.java, input, out)

            // Clean up
            socket.close()

            if (response == null) {
                consoleManager?.addLine("Error: Couldn't deserialize data or is empty")
                throw RuntimeException("Error: Couldn't deserialize data or is empty")
            } else {
                // An error field that is blank, "Settings saved OK." or "OK." counts as success;
                // e.g. error "Please enter a valid netmask" becomes a RuntimeException with that
                // exact text.
                if (response.error.isNullOrBlank() || response.error == "Settings saved OK." || response.error == "OK.") {
                    response
                } else {
                    consoleManager?.addLine("Error: ${response.error}")
                    throw RuntimeException(response.error)
                }
            }
            }
        }
    }
    //endregion

    fun onBridgeConfiguratorEvent(context: Context, event: BridgeConfiguratorEvent) {
        // In debug socket mode every event is consumed here and the normal handling below never
        // runs.
        if (handleDebugSocketServer(context, event)) return

        val demoUserEmail = context.resources.getString(R.string.demo_user)
        val user = SessionManager.currentUser
        val userEmail = user?.email
        val bcIsEnable = SessionManager.isBridgeConfiguratorEnabled()
        // A user counts as the demo user only when the email is non-blank and equals the demo_user
        // string resource exactly.
        val isDemoUser = !(userEmail.isNullOrBlank()) && userEmail == demoUserEmail

        // bridgeConfiguratorOpened stops repeated Connected events from opening the activity again.
        // Only a Disconnected event clears it.
        if (event is BridgeConfiguratorEvent.Connected && !bridgeConfiguratorOpened && bcIsEnable && !isDemoUser) {
            FirebaseEventsUtil.logEvent(FirebaseEventsUtil.EventType.BRIDGE_CONFIGURATOR_OPEN)
            bridgeConfiguratorOpened = true
            val intent = Intent(context, BridgeConfiguratorActivity::class.java)
            // The context may not be an Activity, and starting an activity from such a context
            // needs FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else if (event is BridgeConfiguratorEvent.Disconnected) {
            bridgeConfiguratorOpened = false
        }
    }

    /**
     * Returns DEBUG_SOCKET unchanged, so with the flag false this does nothing and lets
     * onBridgeConfiguratorEvent continue.
     */
    private fun handleDebugSocketServer(context: Context, event: BridgeConfiguratorEvent): Boolean {
        if (DEBUG_SOCKET) {
            if (event is BridgeConfiguratorEvent.Connected) {
                // The server starts on the seventh Connected event, when the count first exceeds 6.
                // The count then restarts from zero.
                socketServerClicksCount++
                if (socketServerClicksCount > 6) {
                    socketServerClicksCount = 0

                    // jobSocketServer is never set back to null here, so later triggers only show
                    // the toast.
                    if (jobSocketServer == null) {
                        jobSocketServer = CoroutineScope(Dispatchers.IO).launch {
                            // Listens on 33000, the same port the client methods connect to
                            // through localhost.
                            val serverSocket = ServerSocket(33000)
                            while (true) {
                                // Cancellation is checked only at the top of each loop, before
                                // waiting for the next client.
                                if (jobSocketServer?.isCancelled == true) {
                                    serverSocket.close()
                                    break
                                }

                                println("Server Socket Started")
                                val s = serverSocket.accept()
                                val input = BufferedReader(InputStreamReader(s.getInputStream()))
                                val out = PrintWriter(s.getOutputStream())

                                // Each client gets one line read and printed, then a fixed
                                // greeting line, then its connection is closed.
                                try {
                                    val str = input.readLine()
                                    println(str)
                                    out.write("hello from server" + "\n")
                                    out.flush()
                                    out.close()
                                    input.close()
                                    s.close()
                                } catch (exception: Exception) {
                                    println("SOCKET EXCEPTION $exception")
                                }
                            }
                        }
                    }

                    // Shown on every seventh Connected event, whether or not a server was already
                    // running.
                    Toast.makeText(context, "Creating DEBUG Socket Server", Toast.LENGTH_SHORT).show()
                }
            }
        }

        return DEBUG_SOCKET
    }
}

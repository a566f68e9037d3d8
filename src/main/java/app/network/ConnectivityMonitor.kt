/*
 * On API 23 and later, registers a network callback when constructed and reports analytics events
 * when the capabilities of an internet-capable Wi-Fi or cellular network change. Handled events
 * are debounced by time. A single flag shared by both transports makes the first reported event an
 * init event and every later one a switch event.
 */
package app.network

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.lornelix.core.util.FirebaseEventsUtil

class ConnectivityMonitor(application: Application) {

    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    /**
     * Time of the last handled event. Starting at 0 lets the first event pass, and ignored events
     * leave it unchanged: with handling at 5000 ms, an event at 5800 is dropped and one at 6200 is
     * handled.
     */
    var lastMillis: Long = 0
    var reportedFirstTime: Boolean = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            val current = System.currentTimeMillis()

            // Capability changes arriving within DEBOUNCE_MILLIS of the last handled one are ignored
            if (current - lastMillis > DEBOUNCE_MILLIS) {
                lastMillis = current

                // Wi-Fi is tested first, so a network with both transports is reported as Wi-Fi;
                // one with neither is not reported but still resets the debounce time.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    reportWifi()
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    reportCellular()
                }
            }
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val connectivityManager = application.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            connectivityManager.requestNetwork(networkRequest, networkCallback)
        }
    }

    companion object {
        const val DEBOUNCE_MILLIS = 1000
    }

    private fun reportCellular() {
        if (!reportedFirstTime) {
            reportedFirstTime = true
            FirebaseEventsUtil.report(FirebaseEventsUtil.EventType.NETWORK_CAPABILITIES_INIT_CELLULAR)
        } else {
            FirebaseEventsUtil.report(FirebaseEventsUtil.EventType.NETWORK_CAPABILITIES_SWITCH_CELLULAR)
        }
    }

    private fun reportWifi() {
        if (!reportedFirstTime) {
            reportedFirstTime = true
            FirebaseEventsUtil.report(FirebaseEventsUtil.EventType.NETWORK_CAPABILITIES_INIT_WIFI)
        } else {
            FirebaseEventsUtil.report(FirebaseEventsUtil.EventType.NETWORK_CAPABILITIES_SWITCH_WIFI)
        }
    }
}

/*
 * Reports the device's current connection type and registers or removes connectivity callbacks
 * through ConnectivityManager. getNetworkType uses network capabilities on API 23 and above and
 * the active network info below that. hasInternetConnection and hasWifi only test its result.
 * Registration uses the default-network callback on API 24 and above, and an internet-capable
 * network request below that.
 */
package com.lornelix.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

object NetworkingUtil {
    enum class NetworkType {
        NONE, WIFI, MOBILE, ETHERNET
    }

    fun registerNetworkCallback(context: Context?, callback: ConnectivityManager.NetworkCallback) {
        // A null context or a missing service leaves manager null, so registration quietly does
        // nothing.
        val manager = (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            manager?.registerDefaultNetworkCallback(callback)
        } else {
            // Below API 24 the callback fires for any network with internet capability, not only
            // the default network.
            val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
            manager?.registerNetworkCallback(request, callback)
        }
    }

    fun hasInternetConnection(context: Context): Boolean {
        // This is true for any detected Wi-Fi, cellular or Ethernet transport and does not test
        // whether the network actually reaches the internet.
        return getNetworkType(context) != NetworkType.NONE
    }

    fun hasWifi(context: Context): Boolean {
        return getNetworkType(context) == NetworkType.WIFI
    }

    fun unregisterNetworkCallback(context: Context?, networkCallback: ConnectivityManager.NetworkCallback) {
        val manager = (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)

        manager?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * The lint suppression covers the API 23 calls below, which only run behind the runtime SDK
     * check.
     */
    @SuppressLint("NewApi")
    fun getNetworkType(context: Context): NetworkType {
        val manager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            manager.activeNetwork?.let { activeNetwork ->
                return manager.getNetworkCapabilities(activeNetwork)?.let { networkCapabilities ->
                    when {
                        // The order of checks decides networks with several transports: one
                        // reporting both Wi-Fi and cellular returns WIFI.
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            NetworkType.WIFI
                        }
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            NetworkType.MOBILE
                        }
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                            NetworkType.ETHERNET
                        }
                        else -> NetworkType.NONE
                    }
                } ?: NetworkType.NONE

            } ?: return NetworkType.NONE
        } else {
            // A null active network info means no connection and falls to NONE. Any other type,
            // such as Bluetooth, also gives NONE.
            return when (manager.activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                ConnectivityManager.TYPE_MOBILE -> NetworkType.MOBILE
                ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
                else -> NetworkType.NONE
            }
        }
    }
}

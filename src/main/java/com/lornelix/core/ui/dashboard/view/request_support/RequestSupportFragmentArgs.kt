package com.lornelix.core.ui.dashboard.view.request_support

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the support request screen, as actionRequestSupportFragment writes them: the
 * unsupported camera's name and address, the bridge that sees it and that bridge's serial number.
 */
data class RequestSupportFragmentArgs(
    val cameraName: String,
    val ip: String,
    val bridge: String,
    val bridgeSerial: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("cameraName", cameraName)
        putString("ip", ip)
        putString("bridge", bridge)
        putString("bridgeSerial", bridgeSerial)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestSupportFragmentArgs {
            bundle.classLoader = RequestSupportFragmentArgs::class.java.classLoader
            fun required(key: String): String = bundle.getString(key)
                ?: throw IllegalArgumentException("Required argument \"$key\" is missing or null")
            return RequestSupportFragmentArgs(required("cameraName"), required("ip"), required("bridge"), required("bridgeSerial"))
        }
    }
}

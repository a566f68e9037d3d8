package com.lornelix.core.util

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.lornelix.mobotix.android.R

/**
 * Reads the VMS device status bitmask (device_status of the device list, status of the
 * websocket): which overall state a camera is in.
 */
object DeviceStatusBitmaskUtil {

    /** Camera online. */
    private const val ONLINE = 0x100000
    /** Camera on (user setting). */
    private const val ON = 0x020000
    /** Camera streaming video. */
    private const val STREAMING = 0x040000
    /** Camera needs its ONVIF password. */
    private const val PASSWORD_NEEDED = 0x000100
    /** Invalid (unknown) state. */
    private const val INVALID = 0x010000

    /** A camera's overall state, with the text and the dot colour that show it. */
    enum class CameraStatus(@StringRes val description: Int, @ColorRes val tint: Int) {
        ONLINE(R.string.Online, R.color.device_online),
        DISCONNECTED(R.string.Disconnected, R.color.device_disconnected),
        INTERNET_OFFLINE(R.string.InternetOffline, R.color.device_offline),
        PASSWORD_NEEDED(R.string.PasswordNeeded, R.color.device_disconnected),
        OFF(R.string.CameraOff, R.color.cool_grey),
        OFFLINE(R.string.Offline, R.color.device_offline),
        NO_CHANGE(R.string.Undefined, R.color.cool_grey)
    }

    /**
     * No status at all means the VMS has lost the device (its internet link); an invalid state
     * tells nothing. Otherwise: off by the user, waiting for a password, offline, streaming
     * (online), or online without video (disconnected).
     */
    fun getCameraStatus(status: Int): CameraStatus = when {
        status == 0 -> CameraStatus.INTERNET_OFFLINE
        status and INVALID != 0 -> CameraStatus.NO_CHANGE
        status and ON == 0 -> CameraStatus.OFF
        status and PASSWORD_NEEDED != 0 -> CameraStatus.PASSWORD_NEEDED
        status and ONLINE == 0 -> CameraStatus.OFFLINE
        status and STREAMING != 0 -> CameraStatus.ONLINE
        else -> CameraStatus.DISCONNECTED
    }

    fun getCameraStatus(status: Long): CameraStatus = getCameraStatus(status.toInt())

    /** Whether the online bit is set. */
    fun getOnlineStatus(status: Int): Boolean = status and ONLINE != 0
}

package com.lornelix.core.ui.history_browser.save

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lornelix.core.model.history_browser.VideoInterval

/**
 * Arguments of the save-video screen: the camera, the event [timestamp] (used to find the
 * recording when no [videoInterval] is given), the timestamp overlay's [timezone], the
 * camera's [retentionDays] and its offset from UTC in seconds ([cameraTimezoneOffset]).
 */
data class SaveVideoFragmentArgs(
    val cameraId: String? = null,
    val cameraName: String? = null,
    val timestamp: String? = null,
    val timezone: String? = null,
    val videoInterval: VideoInterval? = null,
    val retentionDays: Int = 7,
    val cameraTimezoneOffset: Int = 0
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("cameraId", cameraId)
        putString("cameraName", cameraName)
        putString("timestamp", timestamp)
        putString("timezone", timezone)
        putSerializable("videoInterval", videoInterval)
        putInt("retentionDays", retentionDays)
        putInt("cameraTimezoneOffset", cameraTimezoneOffset)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveVideoFragmentArgs {
            bundle.classLoader = SaveVideoFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return SaveVideoFragmentArgs(
                cameraId = bundle.getString("cameraId"),
                cameraName = bundle.getString("cameraName"),
                timestamp = bundle.getString("timestamp"),
                timezone = bundle.getString("timezone"),
                videoInterval = bundle.getSerializable("videoInterval") as VideoInterval?,
                retentionDays = bundle.getInt("retentionDays", 7),
                cameraTimezoneOffset = bundle.getInt("cameraTimezoneOffset", 0)
            )
        }
    }
}

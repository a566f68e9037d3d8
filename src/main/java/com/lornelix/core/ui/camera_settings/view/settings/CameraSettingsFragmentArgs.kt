package com.lornelix.core.ui.camera_settings.view.settings

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the settings screen, as CameraSettingsRootActivity sets them with the graph: the
 * camera's name for the toolbar ("camera_name") and the value it was opened with
 * ("camera_offset", -1 when none), used as the camera's video output channel.
 */
data class CameraSettingsFragmentArgs(
    val headerText: String,
    val outputIndex: Int = -1
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("camera_name", headerText)
        putInt("camera_offset", outputIndex)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraSettingsFragmentArgs {
            bundle.setClassLoader(CameraSettingsFragmentArgs::class.java.classLoader)
            val headerText = bundle.getString("camera_name")
                ?: throw IllegalArgumentException("Required argument \"camera_name\" is missing or null")
            return CameraSettingsFragmentArgs(headerText, bundle.getInt("camera_offset", -1))
        }
    }
}

/*
 * Carries the options screen's two arguments through a Bundle. toBundle writes them under fixed
 * keys, and fromBundle reads them back. fromBundle throws IllegalArgumentException if either
 * argument is absent or null.
 */
package com.lornelix.core.ui.camera_settings.view.options

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import java.io.Serializable

/**
 * Arguments of the options screen: the camera's name ("camera_name") and the setting whose options
 * are shown ("setting_item").
 */
data class CameraSettingOptionsFragmentArgs(
    val cameraName: String,
    val item: CameraSettingsItem
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("camera_name", cameraName)
        // The cast holds for every CameraSettingsItem, since the sealed class implements
        // Serializable.
        putSerializable("setting_item", item as Serializable)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraSettingOptionsFragmentArgs {
            // Set so the class of the serialized item can be resolved when the bundle is
            // unparcelled.
            bundle.setClassLoader(CameraSettingOptionsFragmentArgs::class.java.classLoader)
            val cameraName = bundle.getString("camera_name")
                ?: throw IllegalArgumentException("Required argument \"camera_name\" is missing or null")
            val item = bundle.get("setting_item") as CameraSettingsItem?
                ?: throw IllegalArgumentException("Required argument \"setting_item\" is missing or null")
            return CameraSettingOptionsFragmentArgs(cameraName, item)
        }
    }
}

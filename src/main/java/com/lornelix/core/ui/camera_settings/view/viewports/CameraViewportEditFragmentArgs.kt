/*
 * Carries the viewport editor's arguments through a Bundle: toBundle writes the item as a
 * Serializable and the flag as a boolean, and fromBundle reads them back, failing on a missing or
 * null item while letting is_new default to false.
 */
package com.lornelix.core.ui.camera_settings.view.viewports

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import java.io.Serializable

/**
 * Arguments of the viewport edit screen: the viewport ("setting_item") and whether it is a new one
 * ("is_new").
 */
data class CameraViewportEditFragmentArgs(
    val settingItem: CameraSettingsItem,
    val isNew: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        // The cast throws ClassCastException when the item's class does not implement
        // Serializable.
        putSerializable("setting_item", settingItem as Serializable)
        putBoolean("is_new", isNew)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraViewportEditFragmentArgs {
            bundle.setClassLoader(CameraViewportEditFragmentArgs::class.java.classLoader)
            // A key that is present but holds null passes this check and fails on the null test
            // below instead.
            require(bundle.containsKey("setting_item")) {
                "Required argument \"setting_item\" is missing and does not have an android:defaultValue"
            }
            val settingItem = bundle.get("setting_item") as CameraSettingsItem?
                ?: throw IllegalArgumentException("Argument \"setting_item\" is marked as non-null but was passed a null value.")
            return CameraViewportEditFragmentArgs(settingItem, bundle.getBoolean("is_new", false))
        }
    }
}

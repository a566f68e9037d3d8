/*
 * Holds the settings item required by the alert entry screen and converts it to and from a Bundle
 * under "setting_item". fromBundle accepts only a bundle that contains that key with a non-null
 * value of the right type. toBundle produces exactly such a bundle, so a round trip returns an
 * equal args object.
 */
package com.lornelix.core.ui.camera_settings.view.alerts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import java.io.Serializable

data class CameraAlertEntryFragmentArgs(val settingItem: CameraSettingsItem) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends only on the declared CameraSettingsItem type. When the type
        // implements both interfaces, the item is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)
        ) {
            result.putParcelable("setting_item", settingItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
            result.putSerializable("setting_item", settingItem as Serializable)
        } else
            throw UnsupportedOperationException(
                CameraSettingsItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraAlertEntryFragmentArgs {
            // The bundle gets this class's loader so that parcelled values can be unmarshalled.
            bundle.setClassLoader(CameraAlertEntryFragmentArgs::class.java.classLoader)
            val __settingItem : CameraSettingsItem?
            if (bundle.containsKey("setting_item")) {
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)
                    || Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)
                ) {
                    // The get result is cast straight to the item type, so a value of the wrong
                    // type throws, and a null value is rejected just below.
                    __settingItem = bundle.get("setting_item") as CameraSettingsItem?
                    if (__settingItem == null) {
                        throw IllegalArgumentException("Argument \"setting_item\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        CameraSettingsItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // The argument has no default, so an incoming bundle without the key cannot
                // produce args.
                throw IllegalArgumentException("Required argument \"setting_item\" is missing and does not have an android:defaultValue")
            }
            return CameraAlertEntryFragmentArgs(__settingItem)
        }
    }
}

/*
 * Holds the setting item that opens a sub-settings screen and converts it to and from a Bundle
 * entry under "setting_item". fromBundle first sets the class loader so the item's class can be
 * resolved. It then requires the key to be present and its value to be non-null, throwing
 * IllegalArgumentException otherwise. toBundle stores the item as Parcelable when the declared
 * type allows it, and as Serializable otherwise.
 */
package app.camera.settings.sub

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import java.io.Serializable

data class CameraSubSettingsFragmentArgs(
    val settingItem: CameraSettingsItem
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraSubSettingsFragmentArgs {
            // The item class must be resolvable when the bundle is unparceled
            bundle.setClassLoader(CameraSubSettingsFragmentArgs::class.java.classLoader)
            // A missing key fails at once, since this argument has no default value to fall back
            // on.
            if (bundle.containsKey("setting_item")) {
                // The type test runs on the declared class, not the stored object, so its outcome
                // is the same for every Bundle.
                return if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java) || Serializable::class.java.isAssignableFrom(
                        CameraSettingsItem::class.java
                    )
                ) {
                    // A value of some other type in this slot makes the cast throw
                    // ClassCastException rather than return null.
                    val settingItem = bundle.get("setting_item") as CameraSettingsItem?
                    if (settingItem == null) {
                        throw IllegalArgumentException("Argument \"setting_item\" is marked as non-null but was passed a null value.")
                    }
                    CameraSubSettingsFragmentArgs(settingItem)
                } else {
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"setting_item\" is missing and does not have an android:defaultValue")
            }
        }
    }

    /**
     * Each call builds a fresh Bundle holding only this one entry.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) result.putParcelable(
            "setting_item", settingItem as Parcelable
        ) else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) result.putSerializable(
            "setting_item", settingItem as Serializable
        ) else {
            throw UnsupportedOperationException(CameraSettingsItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}

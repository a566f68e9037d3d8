/*
 * Carries the single required setting item into a screen through a Bundle. toBundle writes the
 * item under "setting_item", and fromBundle reads it back under that same key. fromBundle throws
 * IllegalArgumentException when the key is absent or its value is null. Both methods throw
 * UnsupportedOperationException if CameraSettingsItem implements neither Parcelable nor
 * Serializable.
 */
package app.camera.settings.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import java.io.Serializable

data class CameraViewportsFragmentArgs(
    val settingItem: CameraSettingsItem
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraViewportsFragmentArgs {
            // The item class must be resolvable when the bundle is unparceled
            bundle.setClassLoader(CameraViewportsFragmentArgs::class.java.classLoader)
            // containsKey separates an absent key, which has no default, from a key that is
            // present but holds null.
            if (bundle.containsKey("setting_item")) {
                // Either interface is accepted here because Bundle.get returns the stored object
                // whichever put method wrote it.
                return if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java) || Serializable::class.java.isAssignableFrom(
                        CameraSettingsItem::class.java
                    )
                ) {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below instead of failing inside the cast.
                    val settingItem = bundle.get("setting_item") as CameraSettingsItem?
                    if (settingItem == null) {
                        throw IllegalArgumentException("Argument \"setting_item\" is marked as non-null but was passed a null value.")
                    }
                    CameraViewportsFragmentArgs(settingItem)
                } else {
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"setting_item\" is missing and does not have an android:defaultValue")
            }
        }
    }

    /**
     * Uses the same key and the same Parcelable-before-Serializable order as fromBundle, so a
     * Bundle it produces can be read back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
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

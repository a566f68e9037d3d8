/*
 * Holds the single required settings item passed to the IO settings screen and moves it in and out
 * of a Bundle under the key "setting_item". toBundle and fromBundle are mirror images: toBundle
 * writes the item as a Parcelable or Serializable, and fromBundle reads it back from that same
 * key, so both must keep the key and the type check in step.
 */
package app.camera.settings.io

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import java.io.Serializable

data class CameraIOSettingsFragmentArgs(val settingItem: CameraSettingsItem) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime object, so the branch is fixed
        // for every call; Parcelable wins if the class implements both interfaces.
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
        fun fromBundle(bundle: Bundle): CameraIOSettingsFragmentArgs {
            // The class loader is set before reading so that a parcelled item can be rebuilt.
            bundle.setClassLoader(CameraIOSettingsFragmentArgs::class.java.classLoader)
            val __settingItem : CameraSettingsItem?
            if (bundle.containsKey("setting_item")) {
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)
                    || Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)
                ) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException rather than yield null.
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
                // There is no fallback value, so a missing key always fails here instead of
                // producing an args object.
                throw IllegalArgumentException("Required argument \"setting_item\" is missing and does not have an android:defaultValue")
            }
            return CameraIOSettingsFragmentArgs(__settingItem)
        }
    }
}

/*
 * Wraps the setting item passed to the extended text screen and moves it in and out of a Bundle
 * under the key "setting_item". fromBundle sets the class loader and checks that the key exists.
 * It then confirms that CameraSettingsItem is Parcelable or Serializable, rejects a null value and
 * builds the args. toBundle performs the reverse step with the same key. It chooses putParcelable
 * or putSerializable from the declared type.
 */
package ui.camerasettings.text

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import java.io.Serializable

data class CameraSettingExtendedTextFragmentArgs(
    val settingItem: CameraSettingsItem
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraSettingExtendedTextFragmentArgs {
            // The item class must be resolvable when the bundle is unparceled
            bundle.setClassLoader(CameraSettingExtendedTextFragmentArgs::class.java.classLoader)
            // An absent key is an error, because no default is declared for this argument.
            if (bundle.containsKey("setting_item")) {
                // This check depends only on CameraSettingsItem's declared interfaces, so it gives
                // the same result on every call.
                return if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java) || Serializable::class.java.isAssignableFrom(
                        CameraSettingsItem::class.java
                    )
                ) {
                    // Reading through Bundle.get returns the stored object whether it was written
                    // as Parcelable or as Serializable.
                    val settingItem = bundle.get("setting_item") as CameraSettingsItem?
                    if (settingItem == null) {
                        // A stored null is rejected here because the property is non-null.
                        throw IllegalArgumentException("Argument \"setting_item\" is marked as non-null but was passed a null value.")
                    }
                    CameraSettingExtendedTextFragmentArgs(settingItem)
                } else {
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"setting_item\" is missing and does not have an android:defaultValue")
            }
        }
    }

    /**
     * A Bundle made here is accepted by fromBundle, since both use "setting_item" and the same
     * interface checks.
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

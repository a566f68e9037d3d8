/*
 * Moves the password screen's CameraSettingsItem in and out of a Bundle under "setting_item".
 * toBundle prefers putParcelable and falls back to putSerializable, and it refuses any type that
 * supports neither. fromBundle undoes this and fails with an exception if the key is absent, the
 * type is unsupported or the value is null.
 */
package camera.settings.view.password

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import java.io.Serializable

data class CameraSettingsPasswordFragmentArgs(
    val settingItem: CameraSettingsItem
) : NavArgs {

    /**
     * Example: a Serializable-only item skips the first branch, passes the check inside the else
     * branch and is stored with putSerializable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
            result.putParcelable("setting_item", this.settingItem as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                throw UnsupportedOperationException(
                    CameraSettingsItem::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
            result.putSerializable("setting_item", this.settingItem as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraSettingsPasswordFragmentArgs {
            // Assigned before reading, so the Bundle can locate the item's class while it rebuilds
            // it.
            bundle.classLoader = CameraSettingsPasswordFragmentArgs::class.java.classLoader
            val __settingItem: CameraSettingsItem
            if (!bundle.containsKey("setting_item")) {
                throw IllegalArgumentException("Required argument \"setting_item\" is missing and does not have an android:defaultValue")
            }
            // This type check mirrors the one in toBundle, so reading fails the same way writing
            // would.
            if (!Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java) && !Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)
            ) {
                throw UnsupportedOperationException(
                    CameraSettingsItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Any non-null value of another class throws ClassCastException here.
            __settingItem = bundle.get("setting_item") as CameraSettingsItem? ?: throw IllegalArgumentException("Argument \"setting_item\" is marked as non-null but was passed a null value.")
            return CameraSettingsPasswordFragmentArgs(__settingItem)
        }
    }
}

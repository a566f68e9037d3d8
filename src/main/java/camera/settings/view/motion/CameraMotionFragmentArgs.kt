/*
 * Wraps the CameraSettingsItem handed to the motion screen and moves it through a Bundle keyed
 * "setting_item". The item goes in as a Parcelable when its class implements Parcelable, otherwise
 * as a Serializable. fromBundle checks the key, the type and nullness in that order before
 * rebuilding the args.
 */
package camera.settings.view.motion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import java.io.Serializable

data class CameraMotionFragmentArgs(
    val settingItem: CameraSettingsItem
) : NavArgs {

    /**
     * If CameraSettingsItem implements neither interface, this throws
     * UnsupportedOperationException and returns no Bundle.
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
        fun fromBundle(bundle: Bundle): CameraMotionFragmentArgs {
            // The class loader is set first so that unparcelling the item can resolve its class
            // from this module.
            bundle.classLoader = CameraMotionFragmentArgs::class.java.classLoader
            val __settingItem: CameraSettingsItem
            // Only the key's absence is caught here, and a stored null falls through to the elvis
            // throw below.
            if (!bundle.containsKey("setting_item")) {
                throw IllegalArgumentException("Required argument \"setting_item\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java) && !Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)
            ) {
                throw UnsupportedOperationException(
                    CameraSettingsItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The nullable cast lets a stored null reach the elvis throw instead of failing the
            // cast itself.
            __settingItem = bundle.get("setting_item") as CameraSettingsItem? ?: throw IllegalArgumentException("Argument \"setting_item\" is marked as non-null but was passed a null value.")
            return CameraMotionFragmentArgs(__settingItem)
        }
    }
}

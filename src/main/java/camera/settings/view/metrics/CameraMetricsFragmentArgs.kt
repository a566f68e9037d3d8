/*
 * Passes one non-null CameraSettingsItem between screens inside a Bundle under the key
 * "setting_item". toBundle stores it as a Parcelable when its type allows, and otherwise as a
 * Serializable. fromBundle reads it back and throws on a missing key, an unsupported type or a
 * null value.
 */
package camera.settings.view.metrics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import java.io.Serializable

data class CameraMetricsFragmentArgs(
    val settingItem: CameraSettingsItem
) : NavArgs {

    /**
     * Parcelable is tested first, so a type that implements both interfaces is always written with
     * putParcelable.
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
        fun fromBundle(bundle: Bundle): CameraMetricsFragmentArgs {
            // This must run before the get below so the Bundle can find the item's class when it
            // unparcels it.
            bundle.classLoader = CameraMetricsFragmentArgs::class.java.classLoader
            val __settingItem: CameraSettingsItem
            // A key that holds null passes this check and is rejected at the cast further down.
            if (!bundle.containsKey("setting_item")) {
                throw IllegalArgumentException("Required argument \"setting_item\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java) && !Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)
            ) {
                throw UnsupportedOperationException(
                    CameraSettingsItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of some other type fails this cast with a ClassCastException rather
            // than an IllegalArgumentException.
            __settingItem = bundle.get("setting_item") as CameraSettingsItem? ?: throw IllegalArgumentException("Argument \"setting_item\" is marked as non-null but was passed a null value.")
            return CameraMetricsFragmentArgs(__settingItem)
        }
    }
}

/*
 * Defines the navigation actions that leave the viewport edit screen. Each companion factory
 * returns a data class implementing NavDirections. Its actionId names the navigation action, and
 * its arguments getter packs the stored values into a fresh Bundle under fixed string keys. A
 * destination that reads these values must use the same keys, such as "setting_item", or its
 * required-argument check will fail.
 */
package app.camera.settings.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.mobotix.android.R
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * factories.
 */
class CameraViewportEditFragmentDirections private constructor() {

    companion object {
        /**
         * Returns a data class, so two actions built from equal name and item compare equal.
         */
        fun actionViewportEditScreenToOptionsScreen(
            cameraName: String,
            settingItem: CameraSettingsItem
        ): NavDirections =
            ActionViewportEditScreenToOptionsScreen(
                cameraName, settingItem
            )

        fun actionViewportEditScreenToExtendedTextScreen(settingItem: CameraSettingsItem): NavDirections =
            ActionViewportEditScreenToExtendedTextScreen(
                settingItem
            )
    }

    data class ActionViewportEditScreenToOptionsScreen(
        val cameraName: String,
        val settingItem: CameraSettingsItem
    ) : NavDirections {
        /**
         * The id is read from the generated resource class on each access rather than stored.
         */
        override val actionId: Int
            get() = R.id.action_viewportEditScreen_to_optionsScreen

        @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so a caller that changes it does not affect
                // later reads.
                val result = Bundle()
                result.putString("camera_name", this.cameraName)
                // The checks test the declared type CameraSettingsItem, not the runtime object. A
                // type implementing both interfaces is stored as Parcelable, because that branch
                // is tested first.
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) result.putParcelable(
                    "setting_item", this.settingItem as Parcelable
                ) else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) result.putSerializable(
                    "setting_item", this.settingItem as Serializable
                ) else {
                    // When the type is neither Parcelable nor Serializable, reading arguments
                    // throws instead of dropping the item from the Bundle.
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Unlike the options action, this action carries only the setting item and no camera name.
     */
    data class ActionViewportEditScreenToExtendedTextScreen(val settingItem: CameraSettingsItem) :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_viewportEditScreen_to_extendedTextScreen

        @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) result.putParcelable(
                    "setting_item", this.settingItem as Parcelable
                ) else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) result.putSerializable(
                    "setting_item", this.settingItem as Serializable
                ) else {
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}

/*
 * Builds the navigation action from the IO settings screen to the alert entry screen, carrying one
 * settings item. Callers get it through toAlertEntry, and the navigation library then reads
 * actionId and arguments from the returned object.
 */
package app.camera.settings.io

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.mobotix.android.R
import java.io.Serializable

class CameraIOSettingsFragmentDirections {
    data class ActionIoSettingsScreenToCameraAlertEntryScreen(val settingItem: CameraSettingsItem) : NavDirections {
        /**
         * The action id must match an action defined in the navigation graph, or navigating with
         * it fails.
         */
        override val actionId: Int = R.id.action_ioSettingsScreen_to_cameraAlertEntryScreen

        /**
         * A fresh Bundle is built on each read. It uses the same "setting_item" key and
         * Parcelable-first rule that the args class reads back.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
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
    }

    companion object {
        /**
         * Returns the NavDirections interface type, so callers never depend on the concrete action
         * class.
         */
        fun toAlertEntry(settingItem: CameraSettingsItem) : NavDirections =
            ActionIoSettingsScreenToCameraAlertEntryScreen(settingItem)
    }
}

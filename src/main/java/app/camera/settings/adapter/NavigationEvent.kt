/*
 * Builds the navigation action that opens the viewport edit screen from the viewports screen: the
 * companion factory wraps a settings item and a flag for whether it is new into a NavDirections,
 * and the navigation library reads its action id and argument bundle when navigating.
 */
package app.camera.settings.adapter

import android.os.Bundle
import android.os.Parcelable
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.mobotix.android.R
import androidx.navigation.NavDirections
import java.io.Serializable

class NavigationEvent private constructor() {
    companion object {
        fun toViewportEditAction(settingItem: CameraSettingsItem, isNew: Boolean): NavDirections {
            return ActionViewportsScreenToViewportEditScreen(settingItem, isNew)
        }
    }

    data class ActionViewportsScreenToViewportEditScreen(
        val settingItem: CameraSettingsItem,
        val isNew: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_viewportsScreen_to_viewportEditScreen

        override val arguments: Bundle get() = Bundle().apply {
            // The check is made on the declared class, not on the runtime object, so every
            // instance takes the same branch; if the class implements neither interface, reading
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                putParcelable("setting_item", settingItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                putSerializable("setting_item", settingItem as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CameraSettingsItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            putBoolean("is_new", isNew)
        }
    }
}

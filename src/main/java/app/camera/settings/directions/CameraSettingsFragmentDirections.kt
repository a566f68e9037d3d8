/*
 * Builds the navigation actions that lead from the camera settings screen to eight destination
 * screens. Each action pairs a resource action ID with a Bundle of arguments. Callers use the
 * companion factory methods, which return each action typed as NavDirections, so navigation code
 * sees only actionId and arguments. Every action stores the chosen CameraSettingsItem under
 * "setting_item", and only the options action also stores a camera name under "camera_name". Which
 * Bundle method stores the item depends on whether the CameraSettingsItem type implements
 * Parcelable or Serializable.
 */
package app.camera.settings.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.mobotix.android.R
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point, and nothing in the
 * class ever creates an instance of it.
 */
class CameraSettingsFragmentDirections private constructor() {
    companion object {
        /**
         * This is the only factory with two parameters, so the options destination receives both
         * the camera name and the item.
         */
        fun actionSettingsScreenToOptionsScreen(cameraName: String, settingItem: CameraSettingsItem): NavDirections =
            ActionSettingsScreenToOptionsScreen(cameraName, settingItem)

        /**
         * Like every factory below, this returns the concrete action typed as NavDirections and
         * adds no logic of its own.
         */
        fun actionSettingsScreenToIoSettingsScreen(settingItem: CameraSettingsItem): NavDirections =
            ActionSettingsScreenToIoSettingsScreen(settingItem)

        fun actionSettingsScreenToMetricsScreen(settingItem: CameraSettingsItem): NavDirections =
            ActionSettingsScreenToMetricsScreen(settingItem)

        fun actionSettingsScreenToMotionScreen(settingItem: CameraSettingsItem): NavDirections =
            ActionSettingsScreenToMotionScreen(settingItem)

        fun actionSettingsScreenToPasswordScreen(settingItem: CameraSettingsItem): NavDirections =
            ActionSettingsScreenToPasswordScreen(settingItem)

        fun actionSettingsScreenToSubSettingsScreen(settingItem: CameraSettingsItem): NavDirections =
            ActionSettingsScreenToSubSettingsScreen(settingItem)

        fun actionSettingsScreenToViewportsScreen(settingItem: CameraSettingsItem): NavDirections =
            ActionSettingsScreenToViewportsScreen(settingItem)

        fun actionSettingsScreenToExtendedTextScreen(settingItem: CameraSettingsItem): NavDirections =
            ActionSettingsScreenToExtendedTextScreen(settingItem)
    }

    /**
     * As a data class, two options actions are equal when both camera names and both items are
     * equal, so equality also relies on CameraSettingsItem's own equals.
     */
    data class ActionSettingsScreenToOptionsScreen(
        val cameraName: String,
        val settingItem: CameraSettingsItem,
    ) : NavDirections {
        /**
         * Each action class returns a different fixed resource ID, and this ID selects the route
         * in the navigation graph.
         */
        override val actionId: Int
            get() = R.id.action_settingsScreen_to_optionsScreen
        /**
         * A fresh Bundle is built on every read, so a caller's changes to one returned Bundle
         * never show up in the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // "camera_name" must match the argument name the destination reads. The value
                // cannot be null because cameraName is a non-null String.
                result.putString("camera_name", this.cameraName)
                // The test inspects the declared CameraSettingsItem class, not the runtime object,
                // so the same branch is taken on every call. If the type implements both
                // interfaces, the Parcelable branch wins.
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    // The cast cannot fail here, because this branch runs only when the declared
                    // type is Parcelable.
                    result.putParcelable("setting_item", this.settingItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    // This branch is reached only when the type is not Parcelable but is
                    // Serializable.
                    result.putSerializable("setting_item", this.settingItem as Serializable)
                } else {
                    // The exception comes when arguments is read, not when the action is built, so
                    // constructing an action never throws.
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                // For this action the Bundle holds exactly two entries, "camera_name" and
                // "setting_item".
                return result
            }
    }

    /**
     * This has the same structure as the options action without the camera name, so its Bundle
     * holds only "setting_item".
     */
    data class ActionSettingsScreenToSubSettingsScreen(
        val settingItem: CameraSettingsItem,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_settingsScreen_to_subSettingsScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Like the options action, the branch is fixed by the declared type, so every
                // sub-settings action stores the item the same way.
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putParcelable("setting_item", this.settingItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putSerializable("setting_item", this.settingItem as Serializable)
                } else {
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This carries the single item to the extended text destination under the shared key
     * "setting_item".
     */
    data class ActionSettingsScreenToExtendedTextScreen(
        val settingItem: CameraSettingsItem,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_settingsScreen_to_extendedTextScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must stay "setting_item" to match what the destination reads. Every
                // action here uses that same key.
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putParcelable("setting_item", this.settingItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putSerializable("setting_item", this.settingItem as Serializable)
                } else {
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The password action passes only the item, so any camera context must be recoverable from the
     * item itself.
     */
    data class ActionSettingsScreenToPasswordScreen(
        val settingItem: CameraSettingsItem,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_settingsScreen_to_passwordScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch choice matches every other action, because all of them test the same
                // declared class.
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putParcelable("setting_item", this.settingItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putSerializable("setting_item", this.settingItem as Serializable)
                } else {
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The metrics action differs from the sub-settings action only in its action ID.
     */
    data class ActionSettingsScreenToMetricsScreen(
        val settingItem: CameraSettingsItem,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_settingsScreen_to_metricsScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putParcelable("setting_item", this.settingItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putSerializable("setting_item", this.settingItem as Serializable)
                } else {
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The returned Bundle always holds one entry, or the getter throws before reaching
                // this line.
                return result
            }
    }

    /**
     * The viewports action carries just the item, following the single-argument pattern.
     */
    data class ActionSettingsScreenToViewportsScreen(
        val settingItem: CameraSettingsItem,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_settingsScreen_to_viewportsScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putParcelable("setting_item", this.settingItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putSerializable("setting_item", this.settingItem as Serializable)
                } else {
                    // This is the same failure as in the other actions: reading arguments fails if
                    // the type implements neither interface.
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The motion action differs from its siblings only in its action ID.
     */
    data class ActionSettingsScreenToMotionScreen(
        val settingItem: CameraSettingsItem,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_settingsScreen_to_motionScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putParcelable("setting_item", this.settingItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putSerializable("setting_item", this.settingItem as Serializable)
                } else {
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This is the last of the eight actions. It routes to the IO settings destination with the
     * item as its only argument.
     */
    data class ActionSettingsScreenToIoSettingsScreen(
        val settingItem: CameraSettingsItem,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_settingsScreen_to_ioSettingsScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This is the same declared-type test as above, so IO settings receives the item
                // stored the same way as every other destination.
                if (Parcelable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putParcelable("setting_item", this.settingItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CameraSettingsItem::class.java)) {
                    result.putSerializable("setting_item", this.settingItem as Serializable)
                } else {
                    throw UnsupportedOperationException(CameraSettingsItem::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The Bundle holds "setting_item" alone. Unlike the options action, there is no
                // "camera_name" entry.
                return result
            }
    }
}

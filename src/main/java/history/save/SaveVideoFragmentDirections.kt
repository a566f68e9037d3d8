/*
 * Builds navigation directions for three actions of the save-video screen. Each factory wraps its
 * single value in a data class implementing NavDirections. That class pairs a fixed action
 * resource id with a Bundle, which is built fresh every time arguments is read. The Bundle keys
 * match the property names, so the destination has to read the value under the same key.
 */
package history.save

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lornelix.core.ui.history_browser.save.playback_speed.PlaybackSpeedOption
import com.lornelix.mobotix.android.R
import java.io.Serializable

class SaveVideoFragmentDirections {
    companion object {
        fun createPlaybackSpeedAction(selectedSpeed: PlaybackSpeedOption): NavDirections =
            ActionChangePlaybackSpeed(selectedSpeed)

        fun createTimezoneAction(selectedTimezone: String): NavDirections =
            ActionSelectTimezone(selectedTimezone)

        fun createNotesAction(notes: String): NavDirections =
            ActionChangeNotes(notes)
    }

    data class ActionChangePlaybackSpeed(val selectedSpeed: PlaybackSpeedOption) : NavDirections {
        /**
         * Because these are data classes, two directions are equal when they carry the same value;
         * the action id is not a constructor property and plays no part.
         */
        override val actionId = R.id.action_change_playback_speed

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is picked by reflection on the type, not the value. A Kotlin enum
                // implements Serializable, so it takes the second branch. A type that is neither
                // Parcelable nor Serializable throws only when arguments is read, not when the
                // direction is created.
                if (Parcelable::class.java.isAssignableFrom(PlaybackSpeedOption::class.java)) {
                    result.putParcelable("selectedSpeed", selectedSpeed as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PlaybackSpeedOption::class.java)) {
                    result.putSerializable("selectedSpeed", selectedSpeed as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PlaybackSpeedOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionSelectTimezone(val selectedTimezone: String) : NavDirections {
        override val actionId = R.id.action_select_timezone

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("selectedTimezone", selectedTimezone)
                return result
            }
    }

    data class ActionChangeNotes(val notes: String) : NavDirections {
        override val actionId = R.id.action_change_notes

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("notes", notes)
                return result
            }
    }
}

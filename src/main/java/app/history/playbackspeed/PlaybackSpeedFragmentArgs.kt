/*
 * Carries the one required navigation argument, a PlaybackSpeedOption stored under the key
 * "selectedSpeed", between a data class and an Android Bundle. toBundle writes it as Parcelable or
 * else as Serializable, depending on which interface the option type implements. fromBundle reads
 * it back with a plain get and cast, so either stored form works. Both throw when the type is
 * neither, and fromBundle also throws when the key is absent or holds null.
 */
package app.history.playbackspeed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.history_browser.save.playback_speed.PlaybackSpeedOption
import java.io.Serializable

data class PlaybackSpeedFragmentArgs(
    val selectedSpeed: PlaybackSpeedOption
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both is stored as Parcelable. An enum
        // reaches the Serializable branch because every Kotlin enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(PlaybackSpeedOption::class.java)) {
            result.putParcelable("selectedSpeed", this.selectedSpeed as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaybackSpeedOption::class.java)) {
            result.putSerializable("selectedSpeed", this.selectedSpeed as Serializable)
        } else {
            throw UnsupportedOperationException(PlaybackSpeedOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaybackSpeedFragmentArgs {
            // Set before reading so the Bundle can resolve the option's class when it unparcels
            // the value.
            bundle.classLoader = PlaybackSpeedFragmentArgs::class.java.classLoader
            val __selectedSpeed : PlaybackSpeedOption?
            if (bundle.containsKey("selectedSpeed")) {
                val parcelableClass = PlaybackSpeedOption::class.java
                val serializableClass = PlaybackSpeedOption::class.java

                when {
                    Parcelable::class.java.isAssignableFrom(parcelableClass) ||
                            Serializable::class.java.isAssignableFrom(serializableClass) -> {
                        // bundle.get returns the stored object whichever put method wrote it, so
                        // one cast covers both forms toBundle can produce.
                        __selectedSpeed = bundle.get("selectedSpeed") as PlaybackSpeedOption?
                    }
                    else -> throw UnsupportedOperationException(
                        PlaybackSpeedOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor never receives null.
                if (__selectedSpeed == null) {
                    throw IllegalArgumentException("Argument \"selectedSpeed\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedSpeed\" is missing and does not have an android:defaultValue")
            }
            return PlaybackSpeedFragmentArgs(__selectedSpeed)
        }
    }
}

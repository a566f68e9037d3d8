/*
 * Holds the one required navigation argument for the information screen and converts it to and
 * from a Bundle under the key "data". toBundle checks by reflection whether InformationArgs is
 * Parcelable or Serializable and stores it that way. fromBundle reads it back and throws if the
 * key is missing, the value is null, or the type is neither.
 */
package ui.settings.information

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.settings.information.InformationArgs
import java.io.Serializable

data class InformationFragmentArgs(
    val data: InformationArgs
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(InformationArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InformationArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(InformationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): InformationFragmentArgs {
            // The class loader is set before reading so a Parcelable value can be rebuilt with
            // this app's classes.
            bundle.classLoader = InformationFragmentArgs::class.java.classLoader
            val __data : InformationArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(InformationArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(InformationArgs::class.java)) {
                    // The generic get returns the value whichever way it was stored, so one cast
                    // covers both the Parcelable and the Serializable case.
                    __data = bundle.get("data") as InformationArgs?
                } else {
                    throw UnsupportedOperationException(InformationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected because the data property is
                // non-null.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a bundle without "data" cannot produce these
                // args.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return InformationFragmentArgs(__data)
        }
    }
}

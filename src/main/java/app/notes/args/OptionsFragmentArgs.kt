/*
 * Carries one OptionsArgs value between navigation destinations by writing it into a Bundle under
 * the key "data" and reading it back from there. toBundle and fromBundle use the same key and the
 * same reflection test on the OptionsArgs class, so fromBundle can read a bundle that toBundle
 * wrote. The test tries Parcelable before Serializable and throws when neither applies.
 */
package app.notes.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.ui.settings.OptionsArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OptionsFragmentArgs(

    val data: OptionsArgs

) : NavArgs {

    /**
     * Builds a new Bundle on each call. The branch depends only on the declared OptionsArgs type
     * and not on the runtime value, so every call takes the same branch.
     */
    fun toBundle() = Bundle().also {

        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(OptionsArgs::class.java)) {

            it.putParcelable("data", this.data as Parcelable)

        } else if (Serializable::class.java.isAssignableFrom(OptionsArgs::class.java)) {

            it.putSerializable("data", this.data as Serializable)

        } else {

            throw UnsupportedOperationException("${OptionsArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

    }

    companion object {

        /**
         * Reconstructs the arguments from the given [android.os.Bundle].
         *
         * @param bundle Bundle containing navigation arguments
         * @return an instance of OptionsFragmentArgs built from the bundle
         * @throws java.lang.IllegalArgumentException if the required "data" argument is missing or null.
         * @throws java.lang.UnsupportedOperationException if OptionsArgs implements neither
         * Parcelable nor Serializable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptionsFragmentArgs {

            // The class loader is set before any read so that the bundle can unmarshal the stored
            // OptionsArgs with this app's classes.
            bundle.classLoader = OptionsFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("data")) {

                throw java.lang.IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")

            }

            if (Parcelable::class.java.isAssignableFrom(OptionsArgs::class.java) || Serializable::class.java.isAssignableFrom(
                    OptionsArgs::class.java
                )
            ) {

                // The untyped get returns whatever toBundle stored, so this one cast serves both
                // the Parcelable and the Serializable case.
                val data = bundle["data"] as OptionsArgs?

                if (data == null) {

                    throw java.lang.IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")

                }

                return OptionsFragmentArgs(data)

            } else {

                throw java.lang.UnsupportedOperationException("${OptionsArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

        }

    }

}

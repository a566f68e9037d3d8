/*
 * Carries the two-factor methods to choose from as a Parcelable array under the single key "tfas",
 * and compares two instances by array content.
 */
package com.lornelix.core.ui.login.screen.authentication

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.model.user.TFA

/** The arguments of TFAMethodFragment: the two-factor methods to choose from (key "tfas"). */
data class TFAMethodFragmentArgs(val tfas: Array<TFA>) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelableArray("tfas", tfas) }

    /**
     * The data class default would compare the array by reference; here two args with equal TFA
     * elements are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean = other is TFAMethodFragmentArgs && tfas.contentEquals(other.tfas)

    override fun hashCode(): Int = tfas.contentHashCode()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TFAMethodFragmentArgs {
            // Set before reading so the bundle can unparcel TFA instances with this class's
            // loader.
            bundle.setClassLoader(TFAMethodFragmentArgs::class.java.classLoader)
            require(bundle.containsKey("tfas")) { "Required argument \"tfas\" is missing and does not have an android:defaultValue" }
            val parcelables: Array<Parcelable> = bundle.getParcelableArray("tfas")
                ?: throw IllegalArgumentException("Argument \"tfas\" is marked as non-null but was passed a null value.")
            // Each element is cast to TFA while copying into a typed array.
            return TFAMethodFragmentArgs(Array(parcelables.size) { parcelables[it] as TFA })
        }
    }
}

/*
 * Carries the two-factor method chosen on the previous screen into the code-entry screen as a
 * navigation argument. toBundle writes it under the key selectedTFAMethod, and fromBundle reads it
 * back from that key, so the key must match in both methods and in TFAMethodFragmentDirections.
 * Both methods prefer Parcelable over Serializable when TFA implements both, and throw when TFA
 * implements neither.
 */
package app.login.screen.authentication

import android.os.Bundle
import android.os.Parcelable

import com.lornelix.core.model.user.TFA

import androidx.navigation.NavArgs

import java.io.Serializable

data class TFACodeFragmentArgs(
    val selectedTFAMethod: TFA
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at TFA's declared class at run time, not at the value, so every call
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(TFA::class.java)) {
            result.putParcelable("selectedTFAMethod", this.selectedTFAMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TFA::class.java)) {
            result.putSerializable("selectedTFAMethod", this.selectedTFAMethod as Serializable)
        } else {
            throw UnsupportedOperationException(TFA::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TFACodeFragmentArgs {
            // Setting this class loader before reading lets the bundle rebuild TFA from the app's
            // own classes.
            bundle.setClassLoader(TFACodeFragmentArgs::class.java.getClassLoader())
            if (bundle.containsKey("selectedTFAMethod")) {
                val selectedTFAMethod: TFA?
                if (!Parcelable::class.java.isAssignableFrom(TFA::class.java) && !Serializable::class.java.isAssignableFrom(
                        TFA::class.java
                    )
                ) {
                    throw UnsupportedOperationException(TFA::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present but holds null fails on the next check, and a value of
                    // another type fails here with a ClassCastException from the cast.
                    selectedTFAMethod = bundle.get("selectedTFAMethod") as TFA?
                    if (selectedTFAMethod == null) {
                        throw IllegalArgumentException("Argument \"selectedTFAMethod\" is marked as non-null but was passed a null value.")
                    } else {
                        return TFACodeFragmentArgs(selectedTFAMethod)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedTFAMethod\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

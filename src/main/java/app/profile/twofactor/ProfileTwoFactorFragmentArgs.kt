/*
 * Carries the profile needed by the two-factor destination and moves it between this args object
 * and a Bundle keyed "profile". toBundle writes it, and fromBundle checks that it is there and
 * rebuilds the object. Any change to the key or the type rule must be made in both methods, and in
 * the action that builds the same bundle.
 */
package app.profile.twofactor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.model.profile.Profile
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ProfileTwoFactorFragmentArgs(val profile: Profile) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable takes priority. Serializable is the fallback, and a Profile that is neither
        // makes the call throw rather than return a bundle.
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Profile::class.java)) {
                throw UnsupportedOperationException(
                    Profile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("profile", this.profile as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileTwoFactorFragmentArgs {
            // Without this loader a parcelled Profile might not be resolvable when the bundle is
            // unpacked.
            bundle.setClassLoader(ProfileTwoFactorFragmentArgs::class.java.classLoader)
            val __profile: Profile?
            if (bundle.containsKey("profile")) {
                if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
                    Serializable::class.java.isAssignableFrom(Profile::class.java)
                ) {
                    __profile = bundle.get("profile") as Profile?
                } else {
                    throw UnsupportedOperationException(
                        Profile::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but null is rejected too, so the profile on a built
                // ProfileTwoFactorFragmentArgs is never null.
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            return ProfileTwoFactorFragmentArgs(__profile)
        }
    }
}

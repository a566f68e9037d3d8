/*
 * Describes the navigation action to the notify destination. ActionNotifyFragment pairs the id
 * R.id.actionNotifyFragment with a Bundle that holds the profile under "profile". Callers get it
 * through actionNotifyFragment.
 */
package app.profile.notifyaccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lornelix.core.model.profile.Profile
import com.lornelix.mobotix.android.R
import java.io.Serializable

/**
 * The private constructor leaves the class only as a holder for the action type and its factory.
 */
class ProfileNotifyFragmentDirections private constructor() {
    data class ActionNotifyFragment(val profile: Profile) : NavDirections {
        override val actionId: Int
            get() = R.id.actionNotifyFragment

        /**
         * Builds a new Bundle on each read, with the same key and Parcelable-then-Serializable
         * order as NotifyFragmentArgs.toBundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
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
    }

    companion object {
        fun actionNotifyFragment(profile: Profile): NavDirections =
            ActionNotifyFragment(profile)
    }
}

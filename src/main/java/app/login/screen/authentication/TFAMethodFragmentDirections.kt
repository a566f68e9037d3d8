/*
 * Builds the navigation requests that leave the two-factor method screen. The one local action
 * pairs its action id with a bundle holding the chosen TFA under selectedTFAMethod, the key
 * TFACodeFragmentArgs.fromBundle reads. The global actions hand off to AppActions.LoginActions.
 */
package app.login.screen.authentication

import android.os.Bundle
import android.os.Parcelable

import com.lornelix.core.model.user.TFA
import com.lornelix.mobotix.android.R

import androidx.navigation.NavDirections

import app.AppActions

import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class TFAMethodFragmentDirections private constructor() {

    data class ActionTFAMethodScreenToTFACodeScreen(
        val selectedTFAMethod: TFA
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_TFAMethodScreen_to_TFACodeScreen

        /**
         * The bundle is rebuilt on each read. Parcelable is tried before Serializable, in the same
         * order TFACodeFragmentArgs uses, so both sides agree on the stored form.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TFA::class.java)) {
                    result.putParcelable("selectedTFAMethod", selectedTFAMethod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TFA::class.java)) {
                    result.putSerializable("selectedTFAMethod", selectedTFAMethod as Serializable)
                } else {
                    throw UnsupportedOperationException(TFA::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object {
        /**
         * Navigating with the returned value moves to the code screen and delivers the chosen
         * method as its argument.
         */
        fun actionToTfaCodeScreen(selectedTFAMethod: TFA): NavDirections {
            return TFAMethodFragmentDirections.ActionTFAMethodScreenToTFACodeScreen(selectedTFAMethod)
        }

        // Global actions of the navigation graph
        fun actionGlobalStart(): NavDirections {
            return AppActions.LoginActions.toWelcome()
        }

        fun actionGlobalHome(): NavDirections {
            return AppActions.LoginActions.toHome()
        }

        /**
         * Both arguments default to null and are passed to toLogin in the same order.
         */
        fun actionGlobalWithArgs(first: String? = null, second: String? = null): NavDirections {
            return AppActions.LoginActions.toLogin(first, second)
        }
    }
}

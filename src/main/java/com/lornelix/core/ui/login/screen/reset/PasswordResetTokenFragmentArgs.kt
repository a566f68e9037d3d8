package com.lornelix.core.ui.login.screen.reset

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of PasswordResetTokenFragment: the e-mail the reset link was sent to (key
 * "email"), or the token of a reset link that was opened (key "reset_token"); both optional.
 */
data class PasswordResetTokenFragmentArgs(
    val email: String? = null,
    val token: String? = null
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("email", email)
        putString("reset_token", token)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordResetTokenFragmentArgs {
            bundle.setClassLoader(PasswordResetTokenFragmentArgs::class.java.classLoader)
            return PasswordResetTokenFragmentArgs(bundle.getString("email"), bundle.getString("reset_token"))
        }
    }
}

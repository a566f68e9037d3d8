package com.lornelix.core

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lornelix.mobotix.android.R

/** The global actions of the login nav graph (res/xml/login_nav_graph.xml). */
class LoginNavGraphDirections private constructor() {

    private data class ToPasswordResetToken(val email: String?, val token: String?) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_passwordResetTokenScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("email", email)
                putString("reset_token", token)
            }
    }

    companion object {
        /** To the password-reset token screen, with the e-mail or the token of a reset link. */
        fun toPasswordResetToken(email: String? = null, token: String? = null): NavDirections =
            ToPasswordResetToken(email, token)
    }
}

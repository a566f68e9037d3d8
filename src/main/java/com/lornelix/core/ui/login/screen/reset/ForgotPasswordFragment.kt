/*
 * Checks the typed address against Android's e-mail pattern. A valid address clears the field's
 * error, starts the request button's animation and dispatches PasswordResetEmailSubmitted through
 * the shared view model. A failed request comes back as an error event, which restores the button
 * and shows the error's general message under the e-mail field.
 */
package com.lornelix.core.ui.login.screen.reset

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.login.dispatcher.UserActionEvent
import app.ui.binding.FragmentForgotPasswordBinding
import com.lornelix.core.ui.login.screen.base.BaseLoginFragment
import com.lornelix.mobotix.android.R

/**
 * Asks for the e-mail address to send the password-reset link to.
 */
class ForgotPasswordFragment : BaseLoginFragment() {

    private lateinit var binding: FragmentForgotPasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        initViews(binding.root)
        binding.btnRequestToken.setOnClickListener { onRequestClick() }
        // take() yields each shared error once, so an error already consumed elsewhere is not
        // shown again when this observer attaches.
        loginViewModel.errorEvent.observe(viewLifecycleOwner) { once ->
            once.take()?.let { error ->
                binding.btnRequestToken.restore(true)
                binding.editResetPasswordEmail.setError(error.generalMessage)
            }
        }
        return rootView
    }

    private fun onRequestClick() {
        val email = binding.editResetPasswordEmail.getText()
        // An empty or malformed address, such as "user@", fails the pattern and only sets the
        // InvalidEmail error; nothing is dispatched.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.editResetPasswordEmail.setError(getString(R.string.InvalidEmail))
            return
        }
        hideKeyboard()
        binding.editResetPasswordEmail.setError(null)
        binding.btnRequestToken.startAnimation()
        dispatcher.dispatch(UserActionEvent.PasswordResetEmailSubmitted(email))
    }
}

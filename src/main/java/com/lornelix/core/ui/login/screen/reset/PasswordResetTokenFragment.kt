/*
 * Collects a password reset token and passes it to the shared login view model or, when an email
 * argument is present, shows a message whose button cancels the reset instead. onCreateView stores
 * rootView, which every other method reads, and picks the text and click handler from the
 * navigation args. onResume listens for view model errors and auto-submits a token handed in as an
 * argument.
 */
package com.lornelix.core.ui.login.screen.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.lornelix.mobotix.android.R as AppResources
import com.lornelix.core.component.LoadingButtonView
import com.lornelix.core.component.RoundedEditField
import com.lornelix.core.model.VMSError
import app.login.dispatcher.UserActionEvent
import com.lornelix.core.ui.login.screen.base.BaseLoginFragment
import app.imagecache.OnceValue
import com.lornelix.mobotix.android.R

class PasswordResetTokenFragment : BaseLoginFragment() {

    /**
     * A non-null email selects the message-only mode in onCreateView, and a non-null token is
     * entered and submitted automatically in onResume.
     */
    private val args: PasswordResetTokenFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
        loginViewModel.errorEvent
            .observe(viewLifecycleOwner) { t ->
                onTokenResult(t)
            }

        args.token?.let {
            rootView.findViewById<RoundedEditField>(AppResources.id.edit_reset_token).setText(it)

            // After 500 ms the button is clicked programmatically, so it runs whichever listener
            // onCreateView attached; with both token and email set, that is the cancel action.
            rootView.postDelayed({
                triggerSubmit()
            }, 500)
        };
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_password_reset_token, container, false)

        rootView = view

        // With an email argument the button is relabeled and wired to cancel rather than submit.
        if (args.email != null) {
            rootView.findViewById<TextView>(AppResources.id.text_password_reset_token_description)
                .text =
                getString(R.string.ForgotPasswordMessage);

            rootView.findViewById<LoadingButtonView>(AppResources.id.btn_submit_reset_token)
                .setButtonText(getString(R.string.OK));

            rootView.findViewById<LoadingButtonView>(AppResources.id.btn_submit_reset_token)
                .setOnClickListener(::onCancelClick)

        } else {
            rootView.findViewById<TextView>(AppResources.id.text_password_reset_token_description)
                .text =
                getString(R.string.PasswordResetInfo)

            rootView.findViewById<LoadingButtonView>(AppResources.id.btn_submit_reset_token)
                .setOnClickListener(::onSubmitClick)
        }

        return rootView;
    }

    private fun onCancelClick(view: View) {
        hideKeyboard()
        loginViewModel.onUserAction(UserActionEvent.PasswordResetTokenCancelled.INSTANCE)
    }


    private fun onTokenResult(it: OnceValue<VMSError>) {
        // take() yields the error once, so an already consumed value does nothing; any error is
        // reported as an expired link and the reset is cancelled.
        it.take()?.let {
            Toast.makeText(requireContext(), R.string.LinkExpired, Toast.LENGTH_LONG).show()
            loginViewModel.onUserAction(UserActionEvent.PasswordResetTokenCancelled.INSTANCE)
        }
    }

    private fun triggerSubmit() {
        rootView.findViewById<LoadingButtonView>(AppResources.id.btn_submit_reset_token)
            .performClick()
    }

    private fun onSubmitClick(view: View) {
        // An invalid field stops everything here, including the loading animation.
        if (rootView.findViewById<RoundedEditField>(AppResources.id.edit_reset_token)
                .isValid()
        ) {
            hideKeyboard()
            rootView.findViewById<LoadingButtonView>(AppResources.id.btn_submit_reset_token)
                .startAnimation()
            val token = rootView.findViewById<RoundedEditField>(AppResources.id.edit_reset_token)
                .getText()
            // The token is stored in the view model before the submitted event carries the same
            // value.
            loginViewModel.storeResetToken(token)
            loginViewModel.onUserAction(UserActionEvent.PasswordResetTokenSubmitted(token))
        }
    }

    companion object {
        const val TAG = "PasswordResetTokenFragment"
    }
}

/*
 * Edits the two-factor settings held in a TwoFactorViewModel and hands the new state back to the
 * caller. The view model's authentication holds the edit: each control writes to it through
 * updateAuthentication, and showAuthentication redraws the rows whenever it changes. After Save,
 * the view model's status picks the next step: the security-code dialog, whose answer returns
 * through verifyResult, or an immediate return. Both paths end in returnResult, which merges the
 * state into the profile from the navigation arguments.
 */
package com.lornelix.core.ui.profile.view.security

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.profile.twofactor.ProfileTwoFactorFragmentArgs
import app.profile.twofactor.TwoFactorViewModel
import app.ui.binding.TwoFactorAuthBinding
import app.util2.CustomState
import app.util2.EmptyState
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.text_field.EenTextField
import com.lornelix.core.model.profile.TwoFactorAuthentication
import com.lornelix.core.ui.BindingFragment
import com.lornelix.mobotix.android.R

/**
 * Two-factor set-up: on/off, e-mail or SMS (with the phone number). Save asks for the password
 * (PasswordClickHandler → TwoFactorViewModel.enableTwoFactor); when two-factor is being turned on,
 * the security code the server sends is asked for and verified. The new state goes back to the
 * security screen as the fragment result "result_key"/"result_data_key".
 */
class ProfileTwoFactorFragment :
    BindingFragment<TwoFactorAuthBinding>(TwoFactorAuthBinding::inflate) {

    /**
     * Created by viewModels(), so it survives a configuration change together with the user's
     * edits.
     */
    val viewModel: TwoFactorViewModel by viewModels()

    /**
     * Read once from the navigation arguments on first use; it is the state before editing and the
     * base that returnResult copies.
     */
    private val profile by lazy { ProfileTwoFactorFragmentArgs.fromBundle(requireArguments()).profile }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeded only on first creation, because after a recreation the view model already holds
        // the edits and seeding again would overwrite them. The lambda hands back its last
        // expression, here the setter's result, as the switch's lambda below hands back it.
        if (savedInstanceState == null) {
            // Start from the profile's current settings.
            viewModel.updateAuthentication {
                it.updateJson.twoFactorAuthenticationEnabled = profile.twoFactorAuthenticationEnabled
                // Any type other than "sms", null included, is treated as e-mail.
                if (profile.twoFactorAuthenticationType == "sms") SmsTypeSetter.applySmsType(it)
                else EmailTypeSetter.applyEmailType(it)
            }
        }

        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }

            override fun onTextButtonClick() {
                askPassword()
            }
        })

        // The switch only stores 1 or 0; showAuthentication then decides which rows appear.
        binding.tfaRow.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateAuthentication {
                it.updateJson.twoFactorAuthenticationEnabled = if (isChecked) 1 else 0
                it
            }
        }
        binding.enableEmailRow.setOnClickListener { viewModel.updateAuthentication(EmailTypeSetter::applyEmailType) }
        binding.enableSmsRow.setOnClickListener { viewModel.updateAuthentication(SmsTypeSetter::applySmsType) }
        binding.phoneNumberRow.setListener(object : EenTextField.Listener {
            override fun onValueChanged(text: String) {
                viewModel.updateAuthentication(SmsPhoneSetter(text)::applySmsPhone)
            }
        })

        viewModel.authentication.observe(viewLifecycleOwner, ::showAuthentication)
        // Any state other than Success or Error counts as in progress and shows the spinner.
        viewModel.status.observe(viewLifecycleOwner) { state ->
            when (state) {
                is EmptyState.Success -> {
                    binding.progressBar.hide()
                    // Turning two-factor on is confirmed with the code the server sends.
                    if (viewModel.authentication.value?.updateJson?.twoFactorAuthenticationEnabled == 1) askSecurityCode()
                    else returnResult(viewModel.authentication.value)
                }
                is EmptyState.Error<*> -> {
                    binding.progressBar.hide()
                    showError(state.error as Int)
                }
                else -> binding.progressBar.show()
            }
        }
        viewModel.verifyResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CustomState.Success<*> -> {
                    binding.progressBar.hide()
                    returnResult(state.data as TwoFactorAuthentication)
                }
                is CustomState.Error<*> -> {
                    binding.progressBar.hide()
                    showError(state.error as Int)
                }
                else -> binding.progressBar.show()
            }
        }
    }

    /**
     * Example: enabled 1 with type "sms" shows the type rows, the SMS mark and the phone section;
     * enabled 0 hides the type rows and the phone section whatever the type, while the marks are
     * still set from the type.
     */
    private fun showAuthentication(authentication: TwoFactorAuthentication) {
        val enabled = authentication.updateJson.twoFactorAuthenticationEnabled == 1
        val sms = authentication.twoFactorAuthenticationType == "sms"
        binding.tfaRow.isChecked = enabled
        binding.typeLinearLayout.isVisible = enabled
        binding.enableEmailRow.binding.selectedIcon.isVisible = !sms
        binding.enableSmsRow.binding.selectedIcon.isVisible = sms
        binding.smsPhoneLinearLayout.isVisible = enabled && sms
    }

    /**
     * The dialog is dismissed before the password goes to PasswordClickHandler.
     */
    private fun askPassword() {
        EenAlertDialog.Builder(requireContext())
            .title(R.string.Password)
            .textFieldHint(R.string.Password)
            .positiveButton(R.string.Save) { dialog: EenAlertDialog, password: String ->
                dialog.dismiss()
                PasswordClickHandler(this).updatePassword(password)
            }
            .negativeButton(R.string.Cancel)
            .show()
    }

    /**
     * Cancel only closes the dialog, so nothing is returned to the caller and the screen stays
     * open.
     */
    private fun askSecurityCode() {
        EenAlertDialog.Builder(requireContext())
            .title(R.string.SecurityCode)
            .textFieldHint(R.string.SecurityCode)
            .positiveButton(R.string.Verify) { dialog: EenAlertDialog, code: String ->
                dialog.dismiss()
                viewModel.verifySecurityCode(code)
            }
            .negativeButton(R.string.Cancel)
            .show()
    }

    /**
     * message is a string resource id, shown as the body with a single OK button.
     */
    private fun showError(message: Int) {
        EenAlertDialog.Builder(requireContext())
            .body(message)
            .positiveButton(R.string.Ok)
            .show()
    }

    /**
     * A null authentication gives enabled 0 and a null type, and only these two profile fields
     * change. The result is set before navigating up so the previous screen's listener receives it
     * once it is active again.
     */
    private fun returnResult(authentication: TwoFactorAuthentication?) {
        val updated = profile.copy(
            twoFactorAuthenticationEnabled = authentication?.updateJson?.twoFactorAuthenticationEnabled ?: 0,
            twoFactorAuthenticationType = authentication?.twoFactorAuthenticationType,
        )
        setFragmentResult("result_key", bundleOf("result_data_key" to updated))
        findNavController().navigateUp()
    }
}

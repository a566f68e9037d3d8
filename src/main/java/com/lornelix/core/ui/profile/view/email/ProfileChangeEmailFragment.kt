/*
 * Changes the login e-mail in two steps. First, Save clears both field errors and asks the
 * screen's own view model to update the address, checked with the password. Each step's result
 * arrives as a CustomState on its own LiveData. When the first step succeeds, a dialog asks for
 * the security code, and its Verify button starts the second step with the same new address. When
 * the second step succeeds, the activity-scoped profile gets the new address and the screen
 * closes. On either LiveData, a state that is neither success nor error shows the progress bar.
 */
package com.lornelix.core.ui.profile.view.email

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.profile.email.args.ProfileChangeEmailFragmentArgs
import app.ui.binding.FragmentProfileChangeEmailBinding
import app.util2.CustomState
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.profile.view.home.ProfileViewModel
import com.lornelix.mobotix.android.R

/**
 * Change the login e-mail: new address and password go to the two-factor update; the security
 * code the server then sends is asked for and verified, and the profile shows the new address.
 */
class ProfileChangeEmailFragment :
    BindingFragment<FragmentProfileChangeEmailBinding>(FragmentProfileChangeEmailBinding::inflate) {

    /**
     * Fragment-scoped, so pending results go away with the screen; profileViewModel is
     * activity-scoped and outlives it.
     */
    private val viewModel: ProfileChangeEmailViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = ProfileChangeEmailFragmentArgs.fromBundle(requireArguments())
        // The new-address field starts out filled with the current address.
        binding.newEmail.setValue(args.currentEmail)
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }

            override fun onTextButtonClick() {
                binding.newEmail.setError(null)
                binding.password.setError(null)
                // Only the address is trimmed; the password is sent as typed.
                viewModel.updateUserEmail(binding.newEmail.value.trim(), binding.password.value)
            }
        })

        viewModel.updateUserEmailResponse.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CustomState.Success<*> -> {
                    binding.progressBar.hide()
                    // The success data is taken as the new address and carried through the dialog
                    // into the verify call.
                    askSecurityCode(state.data as String)
                }
                is CustomState.Error<*> -> {
                    binding.progressBar.hide()
                    // The error field picks which input shows the message: EMAIL marks the address
                    // as already in use, PASSWORD marks the password as wrong, and any other value
                    // shows an internal error under the address field.
                    when (state.error) {
                        ProfileChangeEmailViewModel.ErrorField.EMAIL ->
                            binding.newEmail.setError(getString(R.string.EmailAlreadyInUse))
                        ProfileChangeEmailViewModel.ErrorField.PASSWORD ->
                            binding.password.setError(getString(R.string.WrongPassword))
                        else -> binding.newEmail.setError(getString(R.string.InternalError))
                    }
                }
                else -> binding.progressBar.show()
            }
        }

        viewModel.verifyUserSecurityCodeResponse.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CustomState.Success<*> -> {
                    binding.progressBar.hide()
                    val newEmail = state.data as String
                    // Replaces the shared profile with a copy holding the new e-mail, so its
                    // observers see the change. If no profile is loaded, the value is set to null
                    // again.
                    profileViewModel.profile.value = profileViewModel.profile.value?.copy(email = newEmail)
                    findNavController().navigateUp()
                }
                is CustomState.Error<*> -> {
                    binding.progressBar.hide()
                    // Here the error is used as a string resource id for the dialog body.
                    EenAlertDialog.Builder(requireContext())
                        .body(state.error as Int)
                        .positiveButton(R.string.Ok)
                        .show()
                }
                else -> binding.progressBar.show()
            }
        }
    }

    /**
     * Cancel only closes the dialog, leaving the address unverified and the screen open. Verify
     * dismisses first, then sends the typed code with the address from the first step.
     */
    private fun askSecurityCode(newEmail: String) {
        EenAlertDialog.Builder(requireContext())
            .title(R.string.SecurityCode)
            .textFieldHint(R.string.SecurityCode)
            .positiveButton(R.string.Verify) { dialog: EenAlertDialog, code: String ->
                dialog.dismiss()
                viewModel.verifyUserSecurityCode(newEmail, code)
            }
            .negativeButton(R.string.Cancel)
            .show()
    }
}

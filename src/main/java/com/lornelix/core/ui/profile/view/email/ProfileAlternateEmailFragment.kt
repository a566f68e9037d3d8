/*
 * Edits the alternate e-mail address, starting from the value in the navigation arguments. On
 * Save, the input is trimmed. A non-empty value that fails Android's e-mail pattern gets an inline
 * error; otherwise the activity-scoped profile view model is updated and the screen pops at once.
 */
package com.lornelix.core.ui.profile.view.email

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.profile.email.args.ProfileAlternateEmailFragmentArgs
import app.ui.binding.ProfileAlternateEmailBinding
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.profile.view.home.ProfileViewModel
import com.lornelix.mobotix.android.R

/**
 * Alternate e-mail: shows the current one; save writes a valid address (or none) into the
 * profile (POST /g/user).
 */
class ProfileAlternateEmailFragment :
    BindingFragment<ProfileAlternateEmailBinding>(ProfileAlternateEmailBinding::inflate) {

    private val viewModel: ProfileViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = ProfileAlternateEmailFragmentArgs.fromBundle(requireArguments())
        binding.alternateEmail.setValue(args.alternateEmail)
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }

            override fun onTextButtonClick() {
                val email = binding.alternateEmail.value.trim()
                // An empty field passes: "  " trims to "" and is saved, clearing the alternate
                // address. "user@" fails the pattern and is stopped here.
                if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    binding.alternateEmail.setError(getString(R.string.InvalidEmail))
                    // Returning leaves the profile untouched and the screen open, so the user can
                    // correct the address.
                    return
                }
                // The block sets the address on the profile it is given and returns that same
                // object. navigateUp follows without waiting for the update to finish.
                viewModel.updateProfile {
                    alternateEmail = email
                    this
                }
                findNavController().navigateUp()
            }
        })
    }
}

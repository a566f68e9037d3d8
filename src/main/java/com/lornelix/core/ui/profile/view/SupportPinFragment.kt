/*
 * Edits the support PIN, starting from the value in the navigation arguments. The toolbar's Save
 * button writes the entered value into the activity-scoped ProfileViewModel and goes back, so the
 * other profile screens sharing that view model see the change.
 */
package com.lornelix.core.ui.profile.view

import com.lornelix.mobotix.android.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.profile.view.SupportPinFragmentArgs
import app.ui.binding.ProfileSupportPinBinding
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.profile.view.home.ProfileViewModel

/**
 * Support PIN: shows the current PIN; save writes the new one into the profile (POST /g/user).
 */
class SupportPinFragment :
    BindingFragment<ProfileSupportPinBinding>(ProfileSupportPinBinding::inflate) {

    private val viewModel: ProfileViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was opened without arguments.
        val args = SupportPinFragmentArgs.fromBundle(requireArguments())
        binding.supportPin.setValue(args.currentSupportPin)
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }

            override fun onTextButtonClick() {
                // Taken as typed, with no trimming or validation.
                val pin = binding.supportPin.value
                // The block sets the PIN on the profile it is given and returns that same object.
                // navigateUp runs right after, without waiting for the update's outcome.
                viewModel.updateProfile {
                    supportPin = pin
                    this
                }
                findNavController().navigateUp()
            }
        })
    }
}

/*
 * Takes an e-mail address, asks EmailShareViewModel to add it to a camera's shares and closes the
 * screen once the view model reports success.
 */
package com.lornelix.core.ui.profile.view.share

import com.lornelix.mobotix.android.R
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.pelnerex.viewmodel.EmailShareViewModel
import app.ui.binding.ProfileSharingNewEmailBinding
import app.util2.CustomState
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.profile.CameraShares
import com.lornelix.core.ui.BindingFragment

/**
 * Share a camera with a new e-mail address: the address is added to the account's camera shares
 * (POST /g/account); the user's own address is refused.
 */
class ProfileSharingNewEmailFragment :
    BindingFragment<ProfileSharingNewEmailBinding>(ProfileSharingNewEmailBinding::inflate) {

    private val viewModel: EmailShareViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without both the cameraShares and cameraId arguments the method returns before the
        // toolbar gets a listener.
        val arguments = requireArguments()
        val cameraShares = arguments.getParcelable<CameraShares>("cameraShares") ?: return
        val cameraId = arguments.getString("cameraId") ?: return

        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }

            override fun onTextButtonClick() {
                // Clears the error from an earlier try before the new request. The entered address
                // is trimmed and sent along with the signed-in user's address, which is null when
                // the session has no user.
                binding.emailField.setError(null)
                viewModel.shareWithEmail(
                    cameraId,
                    cameraShares,
                    SessionManager.user?.email,
                    binding.emailField.value.trim()
                )
            }
        })

        // Success closes the screen. An error is a string resource id shown as a short toast, and
        // the entry stays for correction. Any other state shows the spinner.
        viewModel.result.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CustomState.Success<*> -> {
                    binding.progressBar.hide()
                    findNavController().navigateUp()
                }
                is CustomState.Error<*> -> {
                    binding.progressBar.hide()
                    Toast.makeText(requireContext(), state.error as Int, Toast.LENGTH_SHORT).show()
                }
                else -> binding.progressBar.show()
            }
        }
    }
}

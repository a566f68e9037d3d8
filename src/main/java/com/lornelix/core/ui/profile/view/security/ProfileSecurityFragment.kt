/*
 * Shows whether two-factor authentication is on for the profile held in an activity-scoped
 * ProfileViewModel, and opens the two-factor screen with that profile when the row is tapped. A
 * fragment result under "result_key" writes the profile that screen returns back into the shared
 * LiveData. The observer then re-renders the row, so the status updates without reloading.
 */
package com.lornelix.core.ui.profile.view.security

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.lornelix.core.component.EenToolbar
import app.ui.binding.FragmentProfileSecurityBinding
import com.lornelix.core.model.profile.Profile
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.profile.view.home.ProfileViewModel
import app.profile.twofactor.ProfileSecurityFragmentDirections

class ProfileSecurityFragment :
    BindingFragment<FragmentProfileSecurityBinding>(FragmentProfileSecurityBinding::inflate) {

    /**
     * Scoped to the activity, so other fragments in the same activity share this profile LiveData.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    private fun initView() {
        binding.tfaRow.setOnClickListener { onTwoFactorRowClick(it) }
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }
        })

        // Writing into the shared LiveData, rather than calling showTwoFactorStatus directly, lets
        // the observer render the row.
        setFragmentResultListener("result_key") { _, bundle ->
            val result = bundle.getParcelable<Profile>("result_data_key")
            viewModel.profile.value = result
        }
    }

    private fun initViewModel() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            showTwoFactorStatus(profile)
        }
    }

    private fun onTwoFactorRowClick(view: View?) {
        // Taps are ignored until a profile has been loaded.
        val profile = viewModel.profile.value ?: return
        val action = ProfileSecurityFragmentDirections.actionTwoFactorFragment(
            profile = profile
        )
        findNavController().navigate(action)
    }

    private fun showTwoFactorStatus(profile: Profile) {
        // A missing value counts as disabled, as on the two-factor screen.
        val isEnabled = profile.twoFactorAuthenticationEnabled ?: 0
        // Only 0 shows Disabled: null becomes 0 and shows Disabled, while 1 or any other non-zero
        // value shows Enabled.
        binding.tfaRow.setValue(
            getString(
                if (isEnabled == 0) com.lornelix.mobotix.android.R.string.Disabled
                else com.lornelix.mobotix.android.R.string.Enabled
            )
        )
    }
}

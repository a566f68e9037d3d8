package com.lornelix.core.ui.profile.view.password

import android.os.Bundle
import android.view.View
import android.widget.Toast
import org.json.JSONObject
import com.lornelix.core.model.VMSError
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.profile.password.ChangePasswordViewModel
import app.ui.binding.ProfilePasswordBinding
import app.util2.DataState
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.model.profile.ChangePassword
import com.lornelix.core.ui.BindingFragment
import com.lornelix.mobotix.android.R

/**
 * Change password: the current password, the new one twice. Save sends POST
 * /g/aaa/change_password through ChangePasswordViewModel; success toasts and goes back.
 */
class ProfilePasswordFragment :
    BindingFragment<ProfilePasswordBinding>(ProfilePasswordBinding::inflate) {

    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }

            override fun onTextButtonClick() {
                save()
            }
        })

        viewModel.result.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Success -> {
                    binding.progressBar.hide()
                    Toast.makeText(requireContext(), state.data, Toast.LENGTH_SHORT).show()
                    findNavController().navigateUp()
                }
                is DataState.Error -> {
                    binding.progressBar.hide()
                    // A password that breaks the account's rules is refused with the rule's own
                    // description (as the reset-password screen shows it); any other failure is
                    // a wrong old password.
                    val rule = failedRule(state.throwable)
                    if (rule != null) binding.newPassword.setError(rule)
                    else binding.oldPassword.setError(getString(R.string.WrongPassword))
                }
                else -> binding.progressBar.show()
            }
        }
    }

    private fun save() {
        binding.oldPassword.setError(null)
        binding.newPassword.setError(null)
        binding.confirmPassword.setError(null)
        val newPassword = binding.newPassword.value
        // The new password must be typed the same way twice.
        if (newPassword != binding.confirmPassword.value) {
            binding.confirmPassword.setError(getString(R.string.PasswordsDoNotMatch))
            return
        }
        viewModel.changePassword(ChangePassword(binding.oldPassword.value, newPassword))
    }

    /** The description of the last failed requirement in a refusal's body, or null. */
    private fun failedRule(error: Throwable): String? = runCatching {
        val failed = JSONObject((error as VMSError).body!!).getJSONObject("data").getJSONObject("failed_requirements")
        failed.keys().asSequence().map { failed.getJSONObject(it).getString("description") }.last()
    }.getOrNull()
}

package com.lornelix.core.ui.profile.view.security

class PasswordClickHandler(private val fragment: ProfileTwoFactorFragment) {
    /**
     * enableTwoFactor() is called only after the password update call returns.
     */
    fun updatePassword(password: String) {
        fragment.viewModel.updateAuthentication(
            PasswordApplier(password)::applyPassword,
        )
        fragment.viewModel.enableTwoFactor()
    }
}

package com.lornelix.core.ui.profile.view.security

class PasswordClickHandler(private val fragment: ProfileTwoFactorFragment) {
    /**
     * save() is called only after the password update call returns.
     */
    fun updatePassword(password: String) {
        fragment.viewModel.updateTwoFactorAuthentication(
            PasswordApplier(password)::applyPassword,
        )
        fragment.viewModel.save()
    }
}

/*
 * Copies its stored password into a TwoFactorAuthentication and returns that same object; the
 * click handler passes applyPassword to updateAuthentication.
 */
package com.lornelix.core.ui.profile.view.security

import com.lornelix.core.model.profile.TwoFactorAuthentication

class PasswordApplier(private val password: String) {
    fun applyPassword(twoFactorAuthentication: TwoFactorAuthentication): TwoFactorAuthentication {
        twoFactorAuthentication.password = password
        return twoFactorAuthentication
    }
}

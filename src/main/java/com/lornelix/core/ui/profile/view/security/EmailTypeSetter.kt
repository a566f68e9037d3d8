/*
 * Marks a TwoFactorAuthentication as the email type by mutating it in place and returning the same
 * instance.
 */
package com.lornelix.core.ui.profile.view.security

import com.lornelix.core.model.profile.TwoFactorAuthentication

object EmailTypeSetter {
    fun applyEmailType(twoFactorAuthentication: TwoFactorAuthentication): TwoFactorAuthentication {
        twoFactorAuthentication.twoFactorAuthenticationType = "email"
        return twoFactorAuthentication
    }
}

/*
 * Marks a TwoFactorAuthentication as the sms type by mutating it in place and returning the same
 * instance.
 */
package com.lornelix.core.ui.profile.view.security

import com.lornelix.core.model.profile.TwoFactorAuthentication

object SmsTypeSetter {
    fun applySmsType(twoFactorAuthentication: TwoFactorAuthentication): TwoFactorAuthentication {
        twoFactorAuthentication.twoFactorAuthenticationType = "sms"
        return twoFactorAuthentication
    }
}

/*
 * Stores a smsPhone value and writes it into the updateJson of a TwoFactorAuthentication,
 * returning that same object.
 */
package com.lornelix.core.ui.profile.view.security

import com.lornelix.core.model.profile.TwoFactorAuthentication

class SmsPhoneSetter(private val smsPhone: String) {
    fun applySmsPhone(twoFactorAuthentication: TwoFactorAuthentication): TwoFactorAuthentication {
        twoFactorAuthentication.updateJson.smsPhone = smsPhone

        return twoFactorAuthentication
    }
}

package com.lornelix.core.model.profile

import com.google.gson.annotations.SerializedName

/** The settings a two-factor update changes: enabled flag, SMS phone and country, or e-mail. */
data class UpdateJson(
    @SerializedName("two_factor_authentication_enabled")
    var twoFactorAuthenticationEnabled: Int? = null,
    @SerializedName("sms_phone")
    var smsPhone: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("email")
    var email: String? = null,
)

package com.lornelix.core.model.profile

import com.google.gson.annotations.SerializedName

/** Body of POST /g/aaa/two_factor_authenticate/update: type ("email"/"sms"), changes and password. */
data class TwoFactorAuthentication @JvmOverloads constructor(
    @SerializedName("two_factor_authentication_type")
    var twoFactorAuthenticationType: String? = null,
    @SerializedName("update_json")
    var updateJson: UpdateJson = UpdateJson(),
    @SerializedName("password")
    var password: String? = null,
)

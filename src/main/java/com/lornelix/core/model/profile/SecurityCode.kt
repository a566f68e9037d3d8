package com.lornelix.core.model.profile

import com.google.gson.annotations.SerializedName

/** Body of POST /g/aaa/two_factor_authenticate/verify. */
data class SecurityCode(
    @SerializedName("security_code")
    val securityCode: String,
)

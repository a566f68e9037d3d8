package com.lornelix.core.model.user

import com.google.gson.annotations.SerializedName

/**
 * Answer to POST /g/aaa/authenticate: the token to authorize with and the available two-factor
 * methods (method name to its shown value), null or empty when none is required.
 */
data class AuthenticationResponse(
    @SerializedName("token")
    val authToken: String,
    @SerializedName("two_factor_authentication_code")
    val tfas: Map<String, String>? = null
)

package com.lornelix.core.model.profile

import com.google.gson.annotations.SerializedName

/** The account (GET /g/account) read for its password rules. */
data class PasswordRules(
    @SerializedName("password_rules")
    val passwordRules: Rules? = null,
)

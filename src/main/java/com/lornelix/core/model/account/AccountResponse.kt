package com.lornelix.core.model.account

import com.google.gson.annotations.SerializedName

/** The active account (GET /g/account). */
data class AccountResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("account_permissions")
    val accountPermissions: List<String>? = null
)

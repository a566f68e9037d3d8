package com.lornelix.core.model.account

import com.google.gson.annotations.SerializedName
import com.lornelix.core.model.profile.Rules

/** The active account (GET /g/account). */
data class AccountResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("account_permissions")
    val accountPermissions: List<String>? = null,
    @SerializedName("responder_cameras")
    val responderCameras: List<String>? = null,
    @SerializedName("responder_active")
    var responderActive: Boolean? = null,
    @SerializedName("password_rules")
    val passwordRules: Rules? = null,
)

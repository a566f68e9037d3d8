package com.lornelix.core.model.profile

import com.google.gson.annotations.SerializedName

/** The user's brand (GET /g/brand): the support contacts shown on the profile screen. */
data class Brand(
    @SerializedName("support_phone")
    val brandSupportPhone: String? = null,
    @SerializedName("support_email")
    val brandSupportEmail: String? = null,
)

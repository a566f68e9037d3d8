package com.lornelix.core.model.user

import com.google.gson.annotations.SerializedName

/**
 * A VMS user as the server returns it.
 */
data class User(
    /** Subdomain of the user's brand, used as the host of camera image URLs. */
    @SerializedName("brand_subdomain")
    val brandSubdomain: String? = null,
    @SerializedName("email")
    val email: String? = null
)

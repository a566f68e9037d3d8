package com.lornelix.core.model.user

import com.google.gson.annotations.SerializedName

/**
 * A VMS user as the server returns it.
 */
data class User(
    /** Subdomain of the user's brand, used as the host of camera image URLs. */
    @SerializedName("brand_subdomain")
    val brandSubdomain: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("permissions")
    val permissions: Array<String>? = null,
) {
    /** A user of the account's user list, as a row of the users screen hands it on. */
    constructor(
        first_name: String,
        last_name: String,
        email: String,
        id: String,
        permissions: Array<String>,
    ) : this(null, first_name, last_name, email, id, permissions)
}

package com.lornelix.core.model.user

import com.google.gson.annotations.SerializedName

/**
 * A VMS user as the server returns it (POST /g/aaa/authorize, GET /g/user).
 */
data class User(
    /** Subdomain of the user's brand, used as the host of camera image URLs. */
    @SerializedName("brand_subdomain")
    val brandSubdomain: String? = null,
    @SerializedName("id")
    val userId: String? = null,
    /** 1 for a master (reseller) user, 0 otherwise. */
    @SerializedName("is_master")
    val isMaster: Int? = null,
    /** The account the user acts in. */
    @SerializedName("active_account_id")
    val activeAccountId: String? = null,
    /** The user's own account, where a master user switches back to. */
    @SerializedName("owner_account_id")
    val ownerAccountId: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("permissions")
    val permissions: List<String>? = null,
    /** Show times on a 12-hour clock with AM/PM. */
    @SerializedName("is_show_time_in_format_ampm")
    var showTimeInFormatAMPM: Boolean = false,
    /** Show times with milliseconds. */
    @SerializedName("is_show_time_in_milliseconds")
    var showTimeInMilliseconds: Boolean = false,
    /** 1 when the user is an administrator of the account. */
    @SerializedName("is_user_admin")
    val isUserAdmin: Int? = null,
    /** 1 when the user is the account's super user. */
    @SerializedName("is_account_superuser")
    val isAccountSuperUser: Int? = null,
    /** 1 when the user may edit the account's other users. */
    @SerializedName("is_edit_users")
    val canEditUsers: Int? = null,
) {
    /** A user of the account's user list, as a row of the users screen hands it on. */
    constructor(
        first_name: String,
        last_name: String,
        email: String,
        id: String,
        permissions: Array<String>,
    ) : this(
        userId = id,
        permissions = permissions.toList(),
        firstName = first_name,
        lastName = last_name,
        email = email,
    )

    /** The ids of the user's layouts in the order the user arranged them. */
    @SerializedName("layouts")
    val layouts: List<String>? = null

    /** [layouts] as read from the user's JSON; empty when the user has no saved order. */
    val layoutsFromJson: List<String>
        get() = layouts.orEmpty()

    /** The time-of-day pattern (Joda/SimpleDateFormat) the user's clock settings ask for. */
    val timestampPattern: String
        get() = (if (showTimeInFormatAMPM) "hh:mm:ss" else "HH:mm:ss") +
            (if (showTimeInMilliseconds) ".SSS" else "") +
            (if (showTimeInFormatAMPM) " a" else "")
}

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
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("permissions")
    val permissions: List<String>? = null,
    /** Show times on a 12-hour clock with AM/PM. */
    @SerializedName("show_time_in_format_ampm")
    var showTimeInFormatAMPM: Boolean = false,
    /** Show times with milliseconds. */
    @SerializedName("show_time_in_milliseconds")
    var showTimeInMilliseconds: Boolean = false
) {
    /** The time-of-day pattern (Joda/SimpleDateFormat) the user's clock settings ask for. */
    val timestampPattern: String
        get() = (if (showTimeInFormatAMPM) "hh:mm:ss" else "HH:mm:ss") +
            (if (showTimeInMilliseconds) ".SSS" else "") +
            (if (showTimeInFormatAMPM) " a" else "")
}

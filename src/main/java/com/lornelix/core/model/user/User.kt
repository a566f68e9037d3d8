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
    val email: String? = null,
    /** The account the user works in. */
    @SerializedName("active_account_id")
    val activeAccountId: String? = null,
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

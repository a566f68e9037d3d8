package com.lornelix.core.model.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The signed-in user's own profile (GET/POST /g/user). ProfileRepository.updateProfile posts a
 * copy with the second and the last five properties cleared (null is left out of the JSON), so
 * the login e-mail (changed only through two-factor verification) and the account-wide schedule
 * and two-factor fields are never written back from here.
 */
@Parcelize
data class Profile(
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("alternate_email")
    var alternateEmail: String? = null,
    @SerializedName("timezone")
    var timezone: String? = null,
    @SerializedName("support_pin")
    var supportPin: String? = null,
    /** Alert notification rules such as "one-email-0" and "one-push-0". */
    @SerializedName("notify_rule")
    var notifyRule: MutableList<String>? = null,
    @SerializedName("is_show_time_in_format_ampm")
    var showTimeInFormatAMPM: Boolean = false,
    @SerializedName("is_show_time_in_milliseconds")
    var showTimeInMilliseconds: Boolean = false,
    /** Free JSON of the user's settings; holds "notify_levels". */
    @SerializedName("json")
    var json: String? = null,
    /** Notify schedule slots "day-HHmm-HHmm". */
    @SerializedName("notify_period")
    val notifyPeriod: Array<String>? = null,
    /** The account's work hours: start and end as "HHmm". */
    @SerializedName("account_work_hours")
    val accountWorkHours: Array<String>? = null,
    /** The account's work days, one '0'/'1' character per day. */
    @SerializedName("account_work_days")
    val accountWorkDays: String? = null,
    @SerializedName("two_factor_authentication_enabled")
    val twoFactorAuthenticationEnabled: Int? = null,
    @SerializedName("two_factor_authentication_type")
    val twoFactorAuthenticationType: String? = null,
) : Parcelable

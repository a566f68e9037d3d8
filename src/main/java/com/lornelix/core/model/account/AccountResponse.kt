package com.lornelix.core.model.account

import com.google.gson.annotations.SerializedName
import com.lornelix.core.model.profile.Rules

/** The active account (GET /g/account). */
data class AccountResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("account_permissions")
    val accountPermissions: List<String>? = null,
    /** 1 when adding and deleting devices is turned off for the account. */
    @SerializedName("is_add_delete_disabled")
    val isAddDeleteDisabled: Int? = null,
    @SerializedName("is_advanced_disabled")
    val isAdvancedDisabled: Int? = null,
    @SerializedName("is_billing_disabled")
    val isBillingDisabled: Int? = null,
    @SerializedName("is_disable_all_settings")
    val isDisableAllSettings: Int? = null,
    @SerializedName("is_rtsp_cameras_enabled")
    val isRtspCamerasEnabled: Int? = null,
    @SerializedName("responder_cameras")
    val responderCameras: List<String>? = null,
    @SerializedName("responder_active")
    var responderActive: Boolean? = null,
    @SerializedName("password_rules")
    val passwordRules: Rules? = null,
    /** The account's alert modes (names an alert can be limited to). */
    @SerializedName("alert_modes")
    val alertModes: List<String>? = null,
    /** Start and end of the working day, each as "HHMM". */
    @SerializedName("work_hours")
    val workHours: List<String>? = null,
    /** One flag (1 or 0) per day of the week, Monday first, for the working days. */
    @SerializedName("work_days")
    val workDays: List<Any>? = null,
)

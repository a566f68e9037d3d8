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
    // The user's permission flags as GET /g/user sends them: 1 grants the permission, 0 or a
    // missing flag (null) withholds it.
    @SerializedName("is_edit_all_and_add")
    val isEditAllAndAdd: Int? = null
    @SerializedName("is_edit_cameras")
    val editCameras: Int? = null
    @SerializedName("is_edit_camera_less_billing")
    val isEditCameraLessBilling: Int? = null
    @SerializedName("is_edit_camera_on_off")
    val editCameraOnOff: Int? = null
    @SerializedName("is_edit_motion_areas")
    val editMotionAreas: Int? = null
    @SerializedName("is_edit_ptz_stations")
    val editPtzStations: Int? = null
    @SerializedName("is_ptz_live")
    val ptzLive: Int? = null
    @SerializedName("is_edit_map")
    val editMap: Int? = null
    @SerializedName("is_edit_account")
    val editAccount: Int? = null
    @SerializedName("is_edit_sharing")
    val editSharing: Int? = null
    @SerializedName("is_export_users")
    val exportUser: Int? = null
    @SerializedName("is_edit_all_users")
    val canEditMasterUsers: Int? = null
    @SerializedName("is_edit_admin_users")
    val isEditAdminUsers: Int? = null
    @SerializedName("is_export_video")
    val exportVideo: Int? = null
    @SerializedName("is_live_video")
    val liveVideo: Int? = null
    @SerializedName("is_recorded_video")
    val recordedVideo: Int? = null
    @SerializedName("is_view_preview_video")
    val viewPreviewVideo: Int? = null
    @SerializedName("is_layout_admin")
    val layoutAdmin: Int? = null
    @SerializedName("is_user_create_layout")
    val userCreateLayout: Int? = null
    @SerializedName("is_view_audit_trail")
    val viewAuditTrailer: Int? = null
    @SerializedName("is_edit_archive")
    val editArchive: Int? = null
    @SerializedName("is_view_archive")
    val viewArchive: Int? = null
    @SerializedName("is_edit_plugins")
    val editPlugins: Int? = null
    @SerializedName("is_view_plugins")
    val viewPlugins: Int? = null
    @SerializedName("is_view_invoice")
    val isViewInvoice: Int? = null
    @SerializedName("is_payment")
    val isPayment: Int? = null
    @SerializedName("is_order")
    val isOrder: Int? = null
    @SerializedName("is_view_shipment")
    val isViewShipment: Int? = null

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

    /**
     * What the user may see besides the layouts: [id, rights] of each camera (and, in a master
     * account, each sub-account), changed with ["M", id, rights] / ["D", id] entries (NewCamera).
     */
    @SerializedName("camera_access")
    val cameraAccess: List<List<String>>? = null

    /** [layouts] as read from the user's JSON; empty when the user has no saved order. */
    val layoutsFromJson: List<String>
        get() = layouts.orEmpty()

    /** The time-of-day pattern (Joda/SimpleDateFormat) the user's clock settings ask for. */
    val timestampPattern: String
        get() = (if (showTimeInFormatAMPM) "hh:mm:ss" else "HH:mm:ss") +
            (if (showTimeInMilliseconds) ".SSS" else "") +
            (if (showTimeInFormatAMPM) " a" else "")

    /** What one user-update request sends besides the id (app.vms.api.VmsRepository). */
    @SerializedName("is_admin")
    var admin: Boolean? = null
    @SerializedName("json")
    var json: String? = null
    @SerializedName("access_schedule")
    var accessSchedule: Array<String>? = null
    @SerializedName("groups")
    var groups: Array<String>? = null
    @SerializedName("level")
    var level: Int? = null
    /** When alerts are sent: "day-HHmm-HHmm" slots. */
    @SerializedName("notify_period")
    var notifyPeriod: Array<String>? = null

    fun setAdminChained(value: Boolean?) = apply { admin = value }
    fun setJsonChained(value: String?) = apply { json = value }
    fun setAccessScheduleChained(value: Array<String>?) = apply { accessSchedule = value }
    fun setGroupsChained(value: Array<String>?) = apply { groups = value }
    fun setLevelChained(value: Int?) = apply { level = value }
    fun setNotifyPeriodChained(value: Array<String>?) = apply { notifyPeriod = value }

    companion object {
        /** A user that carries only its id, as the base of an update request. */
        @JvmStatic
        fun withUserId(userId: String): User = User(userId = userId)
    }
}

package com.lornelix.core.model.user

import com.google.gson.annotations.SerializedName

/**
 * The permissions of a user as VmsRepository.updateUserPermissions sends them (POST g/user through
 * VmsApiService.addUserPermission). Only [userId] is always set; every other field stays null,
 * and so is left out of the request, unless its permission was selected. The keys are those of
 * [User]. Some keys carry 1 or 0 instead of a boolean.
 */
data class AccessPermission(
    @SerializedName("id")
    val userId: String,
    @SerializedName("is_edit_ptz_stations")
    var editPtzStations: Boolean? = null,
    @SerializedName("is_edit_all_and_add")
    var editAllAndAdd: Boolean? = null,
    @SerializedName("is_edit_account")
    var editAccount: Boolean? = null,
    @SerializedName("is_export_users")
    var exportUser: Boolean? = null,
    @SerializedName("is_export_video")
    var exportVideo: Boolean? = null,
    @SerializedName("is_view_invoice")
    var viewInvoice: Int? = null,
    @SerializedName("is_edit_motion_areas")
    var editMotionAreas: Boolean? = null,
    @SerializedName("is_active")
    var active: Boolean? = null,
    @SerializedName("is_edit_archive")
    var editArchive: Boolean? = null,
    @SerializedName("is_live_video")
    var liveVideo: Boolean? = null,
    @SerializedName("is_edit_plugins")
    var editPlugins: Boolean? = null,
    @SerializedName("is_user_create_layout")
    var userCreateLayout: Boolean? = null,
    @SerializedName("is_edit_camera_less_billing")
    var editCameraLessBilling: Boolean? = null,
    @SerializedName("is_view_preview_video")
    var viewPreviewVideo: Boolean? = null,
    @SerializedName("is_recorded_video")
    var recordedVideo: Boolean? = null,
    @SerializedName("is_view_shipment")
    var viewShipment: Int? = null,
    @SerializedName("is_order")
    var order: Int? = null,
    @SerializedName("is_edit_users")
    var editUsers: Boolean? = null,
    @SerializedName("is_ptz_live")
    var ptzLive: Boolean? = null,
    @SerializedName("is_edit_cameras")
    var editCameras: Boolean? = null,
    @SerializedName("is_view_archive")
    var viewArchive: Boolean? = null,
    @SerializedName("is_payment")
    var payment: Int? = null,
    @SerializedName("is_account_superuser")
    var accountSuperUserInt: Int? = null,
    @SerializedName("is_view_plugins")
    var viewPlugins: Boolean? = null,
    @SerializedName("is_edit_map")
    var editMap: Boolean? = null,
    @SerializedName("is_edit_admin_users")
    var editAdminUser: Int? = null,
    /** Sent under "is_edit_all_users". */
    @SerializedName("is_edit_all_users")
    var canEditMasterUser: Int? = null,
    @SerializedName("is_layout_admin")
    var layoutAdmin: Boolean? = null,
    @SerializedName("is_edit_camera_on_off")
    var editCameraOnOff: Boolean? = null,
    @SerializedName("is_edit_sharing")
    var editSharing: Boolean? = null,
    @SerializedName("is_view_audit_trail")
    var viewAuditTrailer: Boolean? = null
)

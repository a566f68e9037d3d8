package com.lornelix.core.util

import app.util2.AccountPermissionChecker
import app.util2.DevicePermissions

/**
 * What the signed-in user may do with a camera, a layout or the account, read from the
 * permissions the VMS sends with it. Device and layout permissions are one-character codes
 * (read through [DevicePermissions], the codes the search screens use for the same menu items);
 * account permissions are keys (read through [AccountPermissionChecker]).
 */
class Permissions(private val permissions: String) {

    /** The account's permission keys (account_permissions). */
    constructor(permissions: List<String>) : this(permissions.joinToString(","))

    private val device get() = DevicePermissions(permissions)
    private val account get() = AccountPermissionChecker(permissions)

    /** The camera's recorded video may be opened in the history browser. */
    fun canViewHistory(): Boolean = device.isDevicePreviewAvailable

    fun canViewLive(): Boolean = device.isDeviceLiveVideoAvailable

    /** The camera may be turned on or off. */
    fun canToggleCamera(): Boolean = device.isCameraTurnOnOffAvailable

    fun canEditCameraSettings(): Boolean = device.isDeviceUpdateAvailable

    /** The layout's panes and settings may be changed. */
    fun canEditLayout(): Boolean = device.isModifyLayoutAvailable

    /** The account lets the user add layouts (and cameras to them). */
    fun canAddLayout(): Boolean = account.isEditAllAndAdd

    /** The account lets the user turn its cameras on and off. */
    fun canControlCameras(): Boolean = account.isEditCameraOnOff
}

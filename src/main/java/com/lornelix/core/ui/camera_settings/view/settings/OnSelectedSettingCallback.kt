package com.lornelix.core.ui.camera_settings.view.settings

import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem

/**
 * What a settings list reports: a row tapped or toggled (onSelected), a value edited in its row
 * (onChanged).
 */
interface OnSelectedSettingCallback {
    fun onChanged(item: CameraSettingsItem)

    fun onSelected(item: CameraSettingsItem)
}

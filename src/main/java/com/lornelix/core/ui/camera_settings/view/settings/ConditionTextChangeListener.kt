package com.lornelix.core.ui.camera_settings.view.settings

import camera.settings.format.SettingValueConverter
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem

/**
 * Stores each change of a condition text field as the item's new value and reports the item as
 * changed.
 */
class ConditionTextChangeListener(
    private val item: CameraSettingsItem.ConditionTextField,
    private val adapter: CameraSettingsAdapter
) : (String) -> Unit {

    override fun invoke(text: String) {
        SettingValueConverter.setStringValue2(item.value, text)
        adapter.callback.onChanged(item)
    }
}

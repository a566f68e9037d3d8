package com.lornelix.core.ui.camera_settings.base_settings_ui

/**
 * The kind of row a CameraSettingsItem is drawn as; CameraSettingsAdapter uses the ordinal as the
 * view type.
 */
enum class CameraSettingsItemType {
    HEADER,
    TEXT,
    TEXT_EDITABLE,
    CONDITION_TEXT_FIELD,
    EXTENDED_TEXT,
    SWITCH,
    OPTIONS,
    SUB_SETTINGS,
    ACTION,
    METRICS,
    VIEWPORTS,
    MOTION,
    IO
}

package com.lornelix.core.ui.camera_settings.view.subsettings

/**
 * One read-only line of a sub-settings screen: a label and its value.
 */
data class CameraSubSettingObject(val key: String, val value: String)

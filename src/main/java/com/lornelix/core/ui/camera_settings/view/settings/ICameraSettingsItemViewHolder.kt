package com.lornelix.core.ui.camera_settings.view.settings

/**
 * A settings row holder that draws the item at a position of its adapter.
 */
interface ICameraSettingsItemViewHolder {
    fun bindData(position: Int)
}

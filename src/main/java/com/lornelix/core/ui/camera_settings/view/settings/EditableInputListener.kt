package com.lornelix.core.ui.camera_settings.view.settings

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import camera.settings.format.SettingValueConverter
import com.lornelix.core.component.text_field.EenTextField
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.mobotix.android.R

/**
 * Takes a finished edit of an editable row: stores it as the item's new value and reports the
 * item as changed. Text the setting cannot hold (a number that does not parse) is refused with a
 * message.
 */
class EditableInputListener(
    private val item: CameraSettingsItem.TextItemEditable,
    private val adapter: CameraSettingsAdapter,
    private val holder: RecyclerView.ViewHolder
) : EenTextField.Listener {

    override fun onTextChanged(text: String) {
        try {
            SettingValueConverter.setStringValue2(item.value, text)
        } catch (e: NumberFormatException) {
            Toast.makeText(holder.itemView.context, R.string.InvalidValue, Toast.LENGTH_SHORT).show()
            return
        }
        adapter.callback.onChanged(item)
    }
}

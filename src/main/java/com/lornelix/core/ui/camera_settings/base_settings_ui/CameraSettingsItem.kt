package com.lornelix.core.ui.camera_settings.base_settings_ui

import android.text.InputType
import app.camera.settings.io.ValueCallback
import com.lornelix.core.model.camera.CameraIO
import com.lornelix.core.model.camera.CameraIOConfig
import com.lornelix.core.model.camera.CameraSchedule
import com.lornelix.core.model.camera.briderio.Composite
import com.lornelix.core.model.camera.request.CameraSettingValue
import java.io.Serializable

/**
 * One row of the camera settings screens, and the argument the screens pass each other
 * (setting_item). Items that edit a setting carry it as value (also named settingValue).
 *
 * @property isEnabled false draws the row without a click action
 */
sealed class CameraSettingsItem(
    val title: String,
    val type: CameraSettingsItemType,
    val isEnabled: Boolean = true
) : Serializable {

    /** A section header. */
    class HeaderItem(title: String) : CameraSettingsItem(title, CameraSettingsItemType.HEADER)

    /**
     * A read-only value; a password is shown masked.
     *
     * @property statusIcon drawable shown with the value, or null
     */
    class TextItem(
        title: String,
        val value: CameraSettingValue,
        isEnabled: Boolean = true,
        icon: Int? = null,
        isPassword: Boolean = false
    ) : CameraSettingsItem(title, CameraSettingsItemType.TEXT, isEnabled) {
        val settingValue: CameraSettingValue get() = value
        /** The title, which tells the rows apart (the password row is found by it). */
        val key: String get() = title
        val isSecure: Boolean = isPassword
        val statusIcon: Int? = icon
    }

    /** A value edited in place in its row. */
    class TextItemEditable(
        title: String,
        val hint: String?,
        val value: CameraSettingValue,
        val inputType: Int = InputType.TYPE_CLASS_TEXT
    ) : CameraSettingsItem(title, CameraSettingsItemType.TEXT_EDITABLE) {
        constructor(title: String, value: CameraSettingValue, inputType: Int) : this(title, null, value, inputType)

        val settingValue: CameraSettingValue get() = value
    }

    /** A text field that shows a condition (error) text under it. */
    class ConditionTextField(
        title: String,
        val value: CameraSettingValue,
        val imeAction: Int? = null,
        val hint: String? = null,
        val error: String? = null
    ) : CameraSettingsItem(title, CameraSettingsItemType.CONDITION_TEXT_FIELD) {
        val settingValue: CameraSettingValue get() = value
    }

    /**
     * A longer text (notes) or a tag list, edited on its own screen. With a composite, the edit
     * goes into that fisheye viewport instead of the camera.
     */
    class ExtendedTextItem(
        title: String,
        val value: CameraSettingValue,
        val isTagList: Boolean = false,
        val isPremium: Boolean = false,
        val hasMaxCharacters: Boolean = false,
        val extended: Boolean = false,
        val immutableInEditMode: Boolean = true,
        val composite: Composite? = null
    ) : CameraSettingsItem(title, CameraSettingsItemType.EXTENDED_TEXT) {
        val settingValue: CameraSettingValue get() = value

        /** Whether the value is edited as tags (chips) rather than as one text. */
        val isTags: Boolean get() = isTagList || value is CameraSettingValue.Tags

        val isComposite: Boolean get() = composite != null

        /** The row shows the value only for the camera's own texts, not for a viewport's. */
        val isValueVisible: Boolean get() = !extended && !isComposite
    }

    class SwitchItem(
        title: String,
        val value: CameraSettingValue,
        val isPremium: Boolean = false
    ) : CameraSettingsItem(title, CameraSettingsItemType.SWITCH) {
        val settingValue: CameraSettingValue get() = value
    }

    /**
     * A value chosen from a list of options on the options screen. fromViewport marks the
     * viewport type of a fisheye composite.
     */
    class OptionsItem(
        title: String,
        val options: Array<OptionEntry>,
        active: CameraSettingValue,
        isEnabled: Boolean = true,
        val composite: Composite? = null,
        val fromViewport: Boolean = false
    ) : CameraSettingsItem(title, CameraSettingsItemType.OPTIONS, isEnabled) {
        val value: CameraSettingValue = active
        val settingValue: CameraSettingValue get() = value
        val isComposite: Boolean get() = composite != null
    }

    /** One choice of an OptionsItem or CameraAlertEntry; a header entry only groups the ones after it. */
    data class OptionEntry(
        val value: String,
        val label: String,
        val isHeader: Boolean = false
    ) : Serializable {
        var selected: Boolean = false
    }

    /** Opens a read-only list of label to value. */
    class SubSettingsItem(title: String, val subSettings: Map<String, String?>) :
        CameraSettingsItem(title, CameraSettingsItemType.SUB_SETTINGS)

    /** A button that asks to confirm with message first (Delete camera). */
    class ActionItem(title: String, val message: String) :
        CameraSettingsItem(title, CameraSettingsItemType.ACTION)

    /** Opens the metrics chart of the camera. */
    class MetricsItem(title: String, val cameraId: String) :
        CameraSettingsItem(title, CameraSettingsItemType.METRICS)

    /** Opens the motion settings. */
    class MotionItem(title: String) : CameraSettingsItem(title, CameraSettingsItemType.MOTION)

    /** Opens the list of fisheye viewports of the camera. */
    class ViewportsItem(
        title: String,
        val cameraId: String,
        val orientation: String,
        val viewports: List<Composite>
    ) : CameraSettingsItem(title, CameraSettingsItemType.VIEWPORTS)

    /**
     * One fisheye viewport being edited, with all the camera's viewports (saved together).
     */
    class CompositeItem(
        title: String,
        val composite: Composite,
        val composites: MutableList<Composite>,
        val cameraId: String,
        val bridgeId: String?
    ) : CameraSettingsItem(title, CameraSettingsItemType.VIEWPORTS)

    /** The inputs or the outputs of the camera, with their alert settings; opens the I/O screen. */
    class CameraIOItems(
        title: String,
        val cameraIOArray: List<CameraIO.IO>,
        val cameraIOConfigElementHashMap: CameraIOConfig?,
        val cameraIOOutputStateHashMap: Map<String, String>? = null,
        val alertThrottleTypes: Map<String, Any>?,
        val alertThrottleHourLimits: Map<String, Any>?,
        val alertThrottleSeconds: Map<String, Any>?,
        val alertModes: Map<String, List<String>>?,
        val alertLevels: Map<String, List<Any>>?,
        val notificationsList: Map<String, List<String>>?,
        val calendars: Map<String, CameraSchedule>?,
        val cameraIOVideoChannel: Int? = null,
        val cameraId: String? = null
    ) : CameraSettingsItem(title, CameraSettingsItemType.IO) {
        /** The account's users (as GET /g/list/users lists them), to pick alert recipients from. */
        var users: ArrayList<ArrayList<Any>>? = null
            private set

        fun setUsers(users: ArrayList<ArrayList<Any>>?) {
            this.users = users
        }
    }

    /** A camera I/O value edited on the activity's edit card; setter receives the new text. */
    class CameraIOTextItem(
        label: String,
        initialValue: CameraSettingValue,
        isNumeric: Boolean = false,
        callback: ValueCallback
    ) : CameraSettingsItem(label, CameraSettingsItemType.TEXT_EDITABLE) {
        val name: String = label
        val value: CameraSettingValue = initialValue
        val isDecimal: Boolean = isNumeric
        val setter: (String) -> Unit = callback::onValueChanged
    }

    /** A multi-select of alert recipients or modes for one camera I/O entry. */
    class CameraAlertEntry(
        title: String,
        val keyName: String,
        optionArray: Array<OptionEntry>,
        val selectedOptions: Array<OptionEntry>?,
        startingIndex: Int
    ) : CameraSettingsItem(title, CameraSettingsItemType.OPTIONS) {
        val dataName: String get() = title
        val options: Array<OptionEntry> = optionArray
        /** Position of the I/O entry in its list. */
        val selectedIndex: Int = startingIndex
    }
}

/*
 * Holds a RecyclerView of camera I/O ports, one row per entry in items, where each row edits a
 * port's enable, icon, polarity and record settings plus an optional alert with its schedule,
 * rearm throttling, recipients, modes and level. The constructor maps hold the stored values keyed
 * by the I/O name. Each bind copies the port's config into ioDataToSave and seeds the chosen* maps
 * from those stored maps. The row listeners then write the user's edits into the adapter's public
 * pending maps. Text and multi-select edits go through ItemCallback as CameraSettingsItem objects.
 * Callers fill items, users and ioType before binding and read the pending maps afterwards.
 */
package app.camera.settings.io

import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lornelix.core.ui.camera_settings.view.settings.ICameraSettingsItemViewHolder

import com.lornelix.mobotix.android.R as CoreR
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.camera.CameraIO
import com.lornelix.core.model.camera.CameraIOConfig
import com.lornelix.core.model.camera.CameraIOConfig.CameraIOConfigEntry
import com.lornelix.core.model.camera.CameraSchedule
import com.lornelix.core.model.camera.CameraSchedule.AlertObj
import com.lornelix.core.model.camera.CameraSchedule.Settings
import com.lornelix.core.model.camera.CameraSchedule.TimeObj
import com.lornelix.core.model.camera.request.CameraSettingValue
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.mobotix.android.R

/**
 * Every map parameter is read with the row's I/O name as key. A null map leaves the row on its
 * defaults. configs is the exception: bindData dereferences it, its current map and its default
 * map with !!, so all three must be present.
 */
class CameraIOSettingsAdapter(
    private val callback: ItemCallback,
    private val selectedUsers: Map<String, List<String>>?,
    private val schedules: Map<String, CameraSchedule>?,
    private val configs: CameraIOConfig?,
    private val alertThrottleTypes: Map<String, Any>?,
    private val alertThrottleHourLimits: Map<String, Any>?,
    private val alertThrottleSeconds: Map<String, Any>?,
    private var alertModes: Map<String, List<String>>?,
    private val alertLevels: Map<String, List<Any>>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row source. Each entry needs a non-null name; token is dereferenced only when neither config
     * map has the name.
     */
    val items = ArrayList<CameraIO.IO>()
    /**
     * Entries are read by position. Index 0 is the id that selections are matched against, and
     * indexes 1 and 2 are joined with a space for display. Each entry therefore needs at least
     * three elements.
     */
    var users = ArrayList<ArrayList<Any>>()
    /**
     * Each bind stores a fresh copy of the current, default or synthesized entry under the I/O
     * name. It replaces whatever an earlier bind of the same row left here.
     */
    val ioDataToSave = HashMap<String, CameraIOConfigEntry>()
    /**
     * Gets schedules from the alert switch, from the custom time pickers, from createScheduleEntry
     * and possibly from the When spinner listener. Switching the alert off removes the key.
     */
    val schedulesToSave = HashMap<String, CameraSchedule>()
    /**
     * Only the keys carry meaning, since every value written in this file is null. Switching an
     * alert on, or turning it on in the dialog, removes the key again.
     */
    val alertsToRemove = HashMap<String, CameraSchedule?>()
    /**
     * createCameraSchedule puts an entry here only while the key is absent, so the first AlertObj
     * for a key stays until the alert switch is turned off.
     */
    val alertsToAdd = HashMap<String, AlertObj>()
    val alertThrottleTypesToSave = HashMap<String, Int>()
    /**
     * Rearm delay in seconds: the minutes typed in the row times 60, so 20 becomes 1200.
     */
    val alertThrottleSecondsToSave = HashMap<String, Int>()
    /**
     * Per-hour alert limit, stored exactly as typed in the row's numeric input.
     */
    val alertThrottleHourLimitsToSave = HashMap<String, Int>()
    /**
     * Seeded on each bind from selectedUsers, defaulting to ["all"]. It is left unset for every
     * key when selectedUsers is null.
     */
    val chosenAlertUsers = HashMap<String, List<String>>()
    /**
     * Seeded on each bind from alertModes, defaulting to ["all"]. The multi-select screen opens
     * with whatever this map holds when it is clicked.
     */
    val chosenAlertModes = HashMap<String, List<String>>()
    /**
     * Written only when a level radio button is clicked: 1 for the left button, 0 for the right
     * one. Binding never fills it.
     */
    val chosenAlertLevels = HashMap<String, List<Int>>()
    /**
     * Compared with the localized Inputs string. Any other value, including the empty default,
     * makes the rows behave as outputs.
     */
    var ioType: String = ""


    /**
     * Each position gets its own view type, so RecyclerView keeps a separate recycle pool per row.
     * A holder, with its current* fields, is reused only for the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Every view type inflates the same row layout. The type only separates holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_camera_io_setting, parent, false)
        return IOSettingViewHolder(row)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The holders created above implement ICameraSettingsItemViewHolder, so the cast succeeds and
     * bindData does all the binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ICameraSettingsItemViewHolder)?.run {
            bindData(position)
        }
    }

    /**
     * Re-renders a row's mode summary with the holder's rules. For example, ["all"] shows the All
     * string and an empty list shows NoneSelected.
     */
    fun formatAlertModesStr(viewHolder: IOSettingViewHolder, values: List<String>) {
        viewHolder.itemView.findViewById<TextView>(CoreR.id.text_item_mode).text =
            viewHolder.formatItemModeText(values)
    }

    /**
     * Re-renders a row's recipient summary with formatItemWhoText. For example, three ids show the
     * first user's name followed by "(2 More)".
     */
    fun formatAlertUsersStr(viewHolder: IOSettingViewHolder, values: List<String>) {
        viewHolder.itemView.findViewById<TextView>(CoreR.id.text_item_who).text =
            viewHolder.formatItemWhoText(values)
    }

    /**
     * Inner so that its listeners write straight into the adapter's pending maps and read ioType,
     * users and the constructor maps.
     */
    inner class IOSettingViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ICameraSettingsItemViewHolder {

        /**
         * The config section is shown only while the port is enabled. The alerts section is shown
         * only while the alert switch is on.
         */
        private val configLayout = itemView.findViewById<ConstraintLayout>(R.id.io_config)
        private val alertLayout = itemView.findViewById<ConstraintLayout>(R.id.alerts_view)
        private val textName = itemView.findViewById<TextView>(R.id.text_io_entry_name)
        private val nameInput = itemView.findViewById<TextView>(R.id.text_io_name_input)
        private val switchEnable = itemView.findViewById<Switch>(R.id.switch_enable_io)
        private val switchIconEnable = itemView.findViewById<Switch>(R.id.switch_icon_on_screen)
        private val switchTriggerVideoRecord =
            itemView.findViewById<Switch>(R.id.switch_trigger_vid_rec)
        private val polarityRbLeft = itemView.findViewById<AppCompatRadioButton>(R.id.polarityRbLeft)
        private val polarityRbRight =
            itemView.findViewById<AppCompatRadioButton>(R.id.polarityRbRight)
        private val levelRbLeft = itemView.findViewById<AppCompatRadioButton>(R.id.levelRbLeft)
        private val levelRbRight = itemView.findViewById<AppCompatRadioButton>(R.id.levelRbRight)
        /**
         * The icon group stays hidden while the on-screen icon switch is off. bindData shows only
         * the icon choices that fit inputs or outputs.
         */
        private val iconsGroup = itemView.findViewById<RadioGroup>(R.id.radio_grp_icons)
        private val iconRbBell = itemView.findViewById<AppCompatRadioButton>(R.id.iconRbBell)
        private val iconRbDoor = itemView.findViewById<AppCompatRadioButton>(R.id.iconRbDoor)
        private val iconRbDot = itemView.findViewById<AppCompatRadioButton>(R.id.iconRbDot)
        private val iconRbLight = itemView.findViewById<AppCompatRadioButton>(R.id.iconRbLight)
        private val iconRbSiren = itemView.findViewById<AppCompatRadioButton>(R.id.iconRbSiren)

        //=============== alerts config ===============
        private val switchAlertEnable = itemView.findViewById<Switch>(R.id.switch_alert)
        /** Set while the bind puts the stored alert state on the switch, so its listener leaves the schedules alone. */
        private var bindingAlertSwitch = false
        private val spinnerWhen = itemView.findViewById<Spinner>(R.id.spinner_when)

        private val textStart = itemView.findViewById<TextView>(R.id.text_start)
        private val textEnd = itemView.findViewById<TextView>(R.id.text_end)
        private val dividerStart = itemView.findViewById<View>(R.id.divider6)
        private val dividerEnd = itemView.findViewById<View>(R.id.divider7)
        private val customHoursStart = itemView.findViewById<TextView>(R.id.picker_custom_hour_start)
        private val customHoursEnd = itemView.findViewById<TextView>(R.id.picker_custom_hour_end)
        private val titleWho = itemView.findViewById<TextView>(R.id.text_who)
        private val itemWho = itemView.findViewById<TextView>(R.id.text_item_who)
        private val chevronWho = itemView.findViewById<ImageView>(R.id.chevron_who)
        private val spinnerRearm = itemView.findViewById<Spinner>(R.id.spinner_rearm)
        private val rearmInput = itemView.findViewById<TextView>(R.id.picker_rearm)
        /**
         * Rearm delay in minutes. It is overwritten only when alertThrottleSeconds has the key, so
         * otherwise it keeps 15 or the last value typed in this holder.
         */
        private var currentRearmValue = 15
        /**
         * Shown as the per-hour limit when alertThrottleHourLimits lacks the key. Typing a new
         * limit does not update this field.
         */
        private var currentMaxPerHourValue = 5
        /**
         * Start and end times for the custom range, 8:15 and 10:30 until a time picker changes
         * them. Both pickers open at these values.
         */
        private var currentCustomHourStart = 8
        private var currentCustomMinuteStart = 15
        private var currentCustomHourEnd = 10
        private var currentCustomMinuteEnd = 30
        private val titleMode = itemView.findViewById<TextView>(R.id.text_mode)
        private val itemMode = itemView.findViewById<TextView>(R.id.text_item_mode)
        private val chevronMode = itemView.findViewById<ImageView>(R.id.chevron_mode)
        private val maxPerHourInput = itemView.findViewById<TextView>(R.id.picker_max_per_hour)
        private val btnTest = itemView.findViewById<Button>(R.id.btnTest)

        // What the spinner listeners (CameraIOSettingsSelectListeners) read and switch.
        val maxPerHourView: View get() = maxPerHourInput
        /**
         * Read by the schedule spinner listener to build the custom range from the last picked
         * times.
         */
        val startHour: Int get() = currentCustomHourStart
        val startMinute: Int get() = currentCustomMinuteStart
        val endHour: Int get() = currentCustomHourEnd
        val endMinute: Int get() = currentCustomMinuteEnd
        /** The custom-range editors: start label and picker, end label and picker, dividers. */
        val startHourView: View get() = textStart
        val startMinuteView: View get() = customHoursStart
        val endHourView: View get() = textEnd
        val endMinuteView: View get() = customHoursEnd
        val rangeSeparatorView: View get() = dividerStart
        val timeRangeView: View get() = dividerEnd

        /** Starts a schedule (and its alert) for this I/O so the schedule choices can be stored. */
        fun createScheduleEntry(scheduleKey: String, name: String) {
            // Replaces any pending schedule for the key. Through createCameraSchedule it also
            // registers the alert in alertsToAdd if that key is absent there.
            schedulesToSave[scheduleKey] = createCameraSchedule(scheduleKey, name)
        }

        /** Two digits, as the custom range string needs ("08"). */
        fun formatTimePart(number: Int): String = prefixIfSingleDigit(number)

        /**
         * Rebuilds the row state on every bind. It sets texts and defaults, attaches listeners
         * that close over this bind's io copy and key, and restores stored alert and schedule
         * values. The alert switch is restored under the bindingAlertSwitch guard, because its
         * listener is attached before the stored state is applied.
         */
        override fun bindData(position: Int) {
            val index = position
            val levelRbLeftText = itemView.context.getString(R.string.Low)
            val levelRbRightText = itemView.context.getString(R.string.High)
            levelRbLeft.text = levelRbLeftText
            levelRbRight.text = levelRbRightText
            val polarityRbLeftText = itemView.context.getString(R.string.NormallyOpen)
            val polarityRbRightText = itemView.context.getString(R.string.NormallyClosed)
            polarityRbLeft.text = polarityRbLeftText
            polarityRbRight.text = polarityRbRightText

            // The key used for every per-row map is the I/O name itself, so two items with the
            // same name share pending state.
            val name = items[index].name!!
            var key = "$name"
            // Inputs hide the test button and the siren and light icons, and show the dot icon.
            // Outputs do the reverse, and their test button reports the name and position to the
            // callback.
            if (ioType == itemView.context.getString(R.string.Inputs)) {
                btnTest.visibility = View.GONE
                iconRbSiren.visibility = View.GONE
                iconRbDot.visibility = View.VISIBLE
                iconRbLight.visibility = View.GONE
            } else {
                iconRbSiren.visibility = View.VISIBLE
                iconRbDot.visibility = View.GONE
                iconRbLight.visibility = View.VISIBLE
                btnTest.setOnClickListener {
                    callback.onItemValueSelected(name, index)
                }
            }
            // Polarity used only when no stored config exists: "active_low" for inputs and
            // "normally_open" for outputs.
            val intDefaultValue = if (ioType == itemView.context.getString(R.string.Inputs))
                "active_low" else "normally_open"
            val boolDefaultValue = false

            // The stored current entry wins, then the default entry. Otherwise a disabled entry
            // with the bell icon and the item's token as port is built.
            val config = if (configs!!.current!!.containsKey(name)) {
                configs.current!![name]!!
            } else if (configs.default!!.containsKey(name)) {
                configs.default!![name]!!
            } else {
                CameraIOConfigEntry(
                    type = name,
                    polarity = intDefaultValue,
                    enable = boolDefaultValue,
                    isIconVisibleOnScreen = boolDefaultValue,
                    record = boolDefaultValue,
                    port = items[index].token!!,
                    icon = "bell"
                )
            }
            // The listeners below edit this copy, not the entry held by configs, and the copy is
            // what ioDataToSave exposes.
            val io = config.copy()
            ioDataToSave[name] = io

            val ednName = itemView.context.getString(
                if (ioType == itemView.context.getString(R.string.Inputs))
                    R.string.Input else R.string.Output
            )
            // For the second input, for example, this reads as the EnableCamera string, then the
            // Input string, then 2.
            val sensorSettingTitle = "${itemView.context.getString(R.string.EnableCamera)} $ednName ${index + 1}"
            textName.text = sensorSettingTitle
            switchEnable.isChecked = io.enable
            if (io.isIconVisibleOnScreen) {
                switchIconEnable.isChecked = true
                iconsGroup.visibility = View.VISIBLE
            } else {
                switchIconEnable.isChecked = false
                iconsGroup.visibility = View.GONE
            }
            switchTriggerVideoRecord.isChecked = io.record
            configLayout.visibility = if (io.enable) View.VISIBLE else View.GONE
            // The name editor runs through the callback. The value it returns updates both the
            // label and io.username.
            nameInput.text = io.username
            nameInput.setOnClickListener {
                val text = io.username
                val onValChanged = object : ValueCallback {
                    override fun onValueChanged(newValue: String) {
                        nameInput.text = newValue
                        io.username = newValue
                    }
                }
                val item = CameraSettingsItem.CameraIOTextItem(
                    label = itemView.context.getString(R.string.Name),
                    initialValue = CameraSettingValue.Name(text ?: ""),
                    callback = onValChanged
                )
                callback.onItemClicked(item)
            }
            // Enable flag and config section visibility move together, both here and in the
            // initial state set above.
            switchEnable.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    configLayout.visibility = View.VISIBLE
                    io.enable = true
                } else {
                    configLayout.visibility = View.GONE
                    io.enable = false
                }
            }

            switchIconEnable.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    iconsGroup.visibility = View.VISIBLE
                    io.isIconVisibleOnScreen = true
                } else {
                    iconsGroup.visibility = View.GONE
                    io.isIconVisibleOnScreen = false
                }
            }

            // Turning the alert on starts a fresh schedule, replacing any pending one, and cancels
            // a pending removal. Turning it off drops the pending schedule and the added alert,
            // then marks the key for removal.
            switchAlertEnable.setOnCheckedChangeListener { button, isChecked ->
                if (bindingAlertSwitch) return@setOnCheckedChangeListener
                if (isChecked) {
                    alertLayout.visibility = View.VISIBLE
                    schedulesToSave[key] = createCameraSchedule(key, name)
                    alertsToRemove.remove(key)

                } else {
                    alertLayout.visibility = View.GONE
                    if (schedulesToSave.containsKey(key)) schedulesToSave.remove(key)
                    if (alertsToAdd.containsKey(key)) alertsToAdd.remove(key)
                    alertsToRemove[key] = null
                }
            }

            switchTriggerVideoRecord.setOnCheckedChangeListener { button, isChecked ->
                io.record = isChecked
            }

            // Stored "active_high" or "normally_open" checks the left button. Any other value,
            // including "active_low" and "normally_closed", checks the right one. Only the checked
            // button's text colour is set here.
            if (io.polarity == "active_high" || io.polarity == "normally_open") {
                polarityRbLeft.isChecked = true
                polarityRbLeft.setTextColor(ContextCompat.getColor(itemView.context, R.color.light))

            } else {
                polarityRbRight.isChecked = true
                polarityRbRight.setTextColor(ContextCompat.getColor(itemView.context, R.color.light))
            }
            polarityRbLeft.setOnClickListener { onPolarityRadioBtnClicked(it, io) }
            polarityRbRight.setOnClickListener { onPolarityRadioBtnClicked(it, io) }

            // A stored first level value that converts to 1 checks the left button. For example,
            // "1" or 1.0 gives 1. Anything else, a missing key or a null map checks the right
            // button.
            if (alertLevels != null) {
                if (alertLevels.containsKey(key)) {
                    val levelBool =
                        alertLevels[key]?.firstOrNull()?.let { convertToInt(it) == 1 } == true
                    if (levelBool) {
                        levelRbLeft.isChecked = true
                        levelRbLeft.setTextColor(ContextCompat.getColor(itemView.context, R.color.light))

                    } else {
                        levelRbRight.isChecked = true
                        levelRbRight.setTextColor(ContextCompat.getColor(itemView.context, R.color.light))
                    }
                } else {
                    levelRbRight.isChecked = true
                    levelRbRight.setTextColor(ContextCompat.getColor(itemView.context, R.color.light))
                }
            } else {
                levelRbRight.isChecked = true
                levelRbRight.setTextColor(ContextCompat.getColor(itemView.context, R.color.light))
            }


            levelRbLeft.setOnClickListener { onLevelRadioBtnClicked(it, io, key) }
            levelRbRight.setOnClickListener { onLevelRadioBtnClicked(it, io, key) }

            iconRbBell.setOnClickListener { onIconRadioBtnClicked(it, io) }
            iconRbSiren.setOnClickListener { onIconRadioBtnClicked(it, io) }
            iconRbDoor.setOnClickListener { onIconRadioBtnClicked(it, io) }
            iconRbLight.setOnClickListener { onIconRadioBtnClicked(it, io) }
            iconRbDot.setOnClickListener { onIconRadioBtnClicked(it, io) }
            // Any icon string outside these five leaves the radio group as it already was.
            when (io.icon) {
                "dot" -> iconRbDot.isChecked = true
                "bell" -> iconRbBell.isChecked = true
                "door" -> iconRbDoor.isChecked = true
                "light" -> iconRbLight.isChecked = true
                "siren" -> iconRbSiren.isChecked = true
            }


            // Builds (id, display name) pairs from users. For example, ["u7", "Ann", "Lee"]
            // becomes ["u7", "Ann Lee"].
            val userArray = users.map { listOf(it[0].toString(), "${it[1]} ${it[2]}") }

            // Update selected users
            selectedUsers?.let { chosenUsers ->
                chosenAlertUsers[key] =
                    if (chosenUsers.containsKey(key)) chosenUsers[key]!! else listOf("all")
                // Runs only when selectedUsers is non-null. Otherwise the Who label keeps its
                // previous text, and the Who screen opens with no preselection.
                itemWho.text =
                    formatItemWhoText(chosenAlertUsers[key]!!)
            }
            // Update selected mode
            val modes = SessionManager.getAccount()!!.alertModes!!
            val modePairs = modes.map { it to it }

            // A missing map, a missing key or a null list falls back to ["all"], which
            // formatItemModeText shows as the All string.
            chosenAlertModes[key] = if (alertModes != null) {
                if (alertModes!!.containsKey(key)) {
                    alertModes!![key]?.toList() ?: listOf("all")
                } else {
                    listOf("all")
                }
            } else {
                listOf("all")
            }
            itemMode.text = formatItemModeText(chosenAlertModes[key]!!)
            val modeLabel = itemView.context.getString(R.string.Mode)
            val userLabel = itemView.context.getString(R.string.Who)
            // The title, the value and the chevron open the same screen. The current selection is
            // read when the click happens, so it reflects changes made since the bind.
            titleMode.setOnClickListener {
                navigateToMultiSelectScreen(modeLabel, key, modePairs.toTypedArray(), chosenAlertModes[key]?.toTypedArray(), index)
            }
            itemMode.setOnClickListener {
                navigateToMultiSelectScreen(modeLabel, key,modePairs.toTypedArray(), chosenAlertModes[key]?.toTypedArray(), index)
            }
            chevronMode.setOnClickListener {
                navigateToMultiSelectScreen(modeLabel, key,modePairs.toTypedArray(), chosenAlertModes[key]?.toTypedArray(), index)
            }
            // Configure user selection screen
            titleWho.setOnClickListener {
                // Uses the same three-view pattern as mode. The options are the user id and name
                // pairs, and the preselection is chosenAlertUsers.
                navigateToMultiSelectScreen(userLabel, key,userArray.map { it[0] to it[1] }.toTypedArray(), chosenAlertUsers[key]?.toTypedArray(), index)
            }
            itemWho.setOnClickListener {
                navigateToMultiSelectScreen(userLabel, key,userArray.map { it[0] to it[1] }.toTypedArray(), chosenAlertUsers[key]?.toTypedArray(), index)
            }
            chevronWho.setOnClickListener {
                navigateToMultiSelectScreen(userLabel,key, userArray.map { it[0] to it[1] }.toTypedArray(), chosenAlertUsers[key]?.toTypedArray(), index)
            }
            // The account's work hours are read as a start string at index 0 and an end string at
            // index 1. The work days are turned into ints through their string form.
            val workHours =
                SessionManager.getAccount()!!.workHours!!
            val workDays =
                SessionManager.getAccount()!!.workDays!!.map { it.toString().toInt() }

            // The string overload of formatTime parses each part into an int.
            val startHourWH = formatTime(workHours[0], 0)
            val startMinWH = formatTime(workHours[0], 2)
            val endHourWH = formatTime(workHours[1], 0)
            val endMinWH = formatTime(workHours[1], 2)

            // Work hours label shown in the schedule spinner
            // Shown as "(8:00-5:00)": the opening bracket and the minutes (":%s") were missing.
            val startWH = "("
            // Converts the hour to a 12-hour figure for display. For example, 17 gives "5:%s",
            // while 12 and below are kept.
            val startPattern = if (startHourWH > 12) "${startHourWH - 12}:%s" else "$startHourWH:%s"
            val endPattern = if (endHourWH > 12) "${endHourWH - 12}:%s" else "$endHourWH:%s"

            // A zero minute is written as "00". With a start of 8:00 and an end of 17:30, this
            // gives "(8:00-5:30)".
            val wkHoursDisplay = StringBuilder("").append(startWH).append("")
                .append(startPattern.format(if (startMinWH == 0) "${startMinWH}0" else startMinWH))
                .append('-')
                .append(endPattern.format(if (endMinWH == 0) "${endMinWH}0" else endMinWH))
                .append(')')
                .toString()

            // The order matters: index 0 is all day, 1 is work hours, 2 is non-work hours and 3 is
            // custom. The stored whenCodeName mapping below relies on these indexes.
            val workWhenItems = arrayListOf(
                itemView.context.getString(R.string.Hours24),
                itemView.context.getString(R.string.WorkHours) + " " + wkHoursDisplay,
                itemView.context.getString(R.string.NonWorkHours),
                itemView.context.getString(R.string.CustomHours)
            )

            // Rearm items for spinner
            val rearmItems = arrayListOf(
                itemView.context.getString(R.string.Immediate),
                itemView.context.getString(R.string.AfterMinutes),
                itemView.context.getString(R.string.AfterQuietForMinutes)
            )


            val intensityItems = arrayListOf(
                itemView.context.getString(R.string.High),
                itemView.context.getString(R.string.Low)
            )


            // A fresh adapter is set on each bind, which resets the selection until setSelection
            // below restores the stored option.
            spinnerWhen.adapter = ArrayAdapter(
                itemView.context,
                android.R.layout.simple_spinner_item,
                workWhenItems
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            // Set initial values
            customHoursStart.text =
                "$currentCustomHourStart:$currentCustomMinuteStart"
            // These defaults are replaced by the stored schedule's times when one exists for the
            // key.
            customHoursEnd.text =
                "$currentCustomHourEnd:$currentCustomMinuteEnd"

            // Schedules are keyed by the same I/O name as every other map.
            var scheduleKey = key
            // Restores a stored schedule. Its times are shown in 12-hour form, and its when code
            // is turned back into a spinner index.
            schedules?.get(scheduleKey)?.let { schedule ->
                customHoursStart.text =
                    formatTime(schedule.startTime.hours, schedule.startTime.minutes)
                customHoursEnd.text =
                    formatTime(schedule.endTime.hours, schedule.endTime.minutes)

                // For example, "work" gives 1. Any code other than "*", "work" or "nonwork" is
                // treated as a custom range.
                val workPreference = when (schedule.whenCodeName) {
                    "*" -> 0
                    "work" -> 1
                    "nonwork" -> 2
                    else -> 3
                }
                spinnerWhen.setSelection(workPreference)
                // Reveals the custom-range editors only for a custom schedule. This block never
                // hides them.
                if (workPreference == 3) {
                    customHoursStart.visibility = View.VISIBLE
                    customHoursEnd.visibility = View.VISIBLE
                    textStart.visibility = View.VISIBLE
                    textEnd.visibility = View.VISIBLE
                    dividerStart.visibility = View.VISIBLE
                    dividerEnd.visibility = View.VISIBLE
                }
                // The alert state is read from the schedule's activeAlerts entry for this key.
                // Without that entry, the switch and section keep their previous state.
                schedule.scheduleSettings.activeAlerts[scheduleKey]?.run {
                    val activeBool = CameraSchedule.Settings.getActiveAlertBoolean(this)
                    // The guard stops the listener above from replacing the pending schedule and
                    // clearing removal marks while the stored state is only being shown.
                    bindingAlertSwitch = true
                    switchAlertEnable.isChecked = activeBool
                    bindingAlertSwitch = false
                    alertLayout.visibility = if (activeBool) View.VISIBLE else View.GONE
                }
            }
            // An alert left off is not saved, though the When spinner below starts a schedule for it.
            if (!switchAlertEnable.isChecked) alertsToRemove[key] = null
            // The rearm spinner indexes are 0 immediate, 1 after minutes and 2 after quiet for
            // minutes.
            spinnerRearm.adapter = ArrayAdapter(
                itemView.context,
                android.R.layout.simple_spinner_item,
                rearmItems
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            // The listener gets the adapter for its pending maps, this holder for the custom-range
            // views and times, and the parsed work hours and days.
            spinnerWhen.onItemSelectedListener = ScheduleSelectListener(
                this@CameraIOSettingsAdapter,
                scheduleKey,
                this, key, startHourWH, startMinWH,
                workDays, endHourWH, endMinWH
            )

            // The rearm spinner listener gets the adapter and this holder, keyed by the same I/O
            // name.
            spinnerRearm.onItemSelectedListener = ThresholdSelectListener(
                this@CameraIOSettingsAdapter,
                key, this
            )


            // Stored throttle types are 1-based, so a stored 3 selects index 2. A null map selects
            // index 1. A map without the key leaves the selection as the new adapter started it.
            alertThrottleTypes?.run {
                if (containsKey(key)) {
                    spinnerRearm.setSelection(convertToInt(this[key]!!).dec())
                }
            } ?: spinnerRearm.setSelection(1)

            // Seconds are turned into whole minutes by integer division. For example, 900 gives 15
            // and 90 gives 1.
            alertThrottleSeconds?.run {
                if (containsKey(key)) {
                    currentRearmValue = convertToInt(this[key]!!).div(60)
                }
            }
            rearmInput.text = currentRearmValue.toString()
            alertThrottleHourLimits?.run {
                if (containsKey(key)) {
                    currentMaxPerHourValue =
                        convertToInt(this[key]!!)
                }
            }
            maxPerHourInput.text = currentMaxPerHourValue.toString()

            // Set up click listeners for the numeric inputs
            rearmInput.setOnClickListener {
                // The typed value is parsed with toInt(), so the numeric editor must hand back
                // digits. It is kept in minutes for display and saved in seconds.
                val text = itemView.context.getString(R.string.ReArm)
                val currentValue = currentRearmValue.toString()
                val onValChanged = object : ValueCallback {
                    override fun onValueChanged(newValue: String) {
                        rearmInput.text = newValue
                        currentRearmValue = newValue.toInt()
                        alertThrottleSecondsToSave[key] = currentRearmValue.times(60)
                    }
                }
                val item = CameraSettingsItem.CameraIOTextItem(
                    label = text,
                    initialValue = CameraSettingValue.Name(currentValue),
                    isNumeric = true,
                    callback = onValChanged
                )
                callback.onItemClicked(item)
            }

            // The limit is saved as typed, but currentMaxPerHourValue is unchanged, so the editor
            // reopens with the bound value.
            maxPerHourInput.setOnClickListener {
                val text = itemView.context.getString(R.string.MaxPerHour)
                val currentValue = "$currentMaxPerHourValue"
                val onValChanged = object : ValueCallback {
                    override fun onValueChanged(newValue: String) {
                        maxPerHourInput.text = newValue
                        alertThrottleHourLimitsToSave[key] = newValue.toInt()
                    }
                }
                val item = CameraSettingsItem.CameraIOTextItem(
                    label = text,
                    initialValue = CameraSettingValue.Name(currentValue),
                    isNumeric = true,
                    callback = onValChanged
                )
                callback.onItemClicked(item)
            }
            // Picking a start time creates the schedule and its alert first if none is pending. It
            // then stores the time with the work days as weekdays and remembers the choice for the
            // next dialog.
            val startListener =
                TimePickerDialog.OnTimeSetListener { _, startHour, startMinute ->
                    if (schedulesToSave.containsKey(scheduleKey).not()) {
                        schedulesToSave[scheduleKey] = createCameraSchedule(scheduleKey, key)
                    }
                    val startTime = TimeObj(
                        startHour,
                        startMinute,
                        weekdays = workDays
                    )
                    schedulesToSave[scheduleKey]!!.startTime = startTime
                    currentCustomHourStart = startHour
                    currentCustomMinuteStart = startMinute
                    customHoursStart.text = formatTime(startHour, startMinute)
                }
            // Mirrors the start listener for the end of the custom range.
            val endListener =
                TimePickerDialog.OnTimeSetListener { _, endHour, endMinute ->
                    if (schedulesToSave.containsKey(scheduleKey).not()) {
                        schedulesToSave[scheduleKey] = createCameraSchedule(scheduleKey, key)
                    }
                    val scheduleTimeObj = TimeObj(
                        endHour,
                        endMinute,
                        weekdays = workDays
                    )
                    schedulesToSave[scheduleKey]!!.endTime = scheduleTimeObj
                    currentCustomHourEnd = endHour
                    currentCustomMinuteEnd = endMinute
                    customHoursEnd.text = formatTime(endHour, endMinute)
                }
            // The false argument makes the dialog use the 12-hour clock, matching how formatTime
            // shows the result.
            customHoursStart.setOnClickListener {
                TimePickerDialog(
                    itemView.context,
                    startListener,
                    currentCustomHourStart,
                    currentCustomMinuteStart,
                    false
                ).show()
            }

            customHoursEnd.setOnClickListener {
                TimePickerDialog(
                    itemView.context,
                    endListener,
                    currentCustomHourEnd,
                    currentCustomMinuteEnd,
                    false
                ).show()
            }
        }

        /**
         * A single "all" or "select-all-option" entry shows the All string, and an empty list
         * shows NoneSelected. Otherwise the entries are joined as written, so ["home", "away"]
         * gives "home, away".
         */
        fun formatItemModeText(items: List<String>): String {
            return if (items.isNotEmpty()) {
                if (items.size == 1 && (items[0] == "select-all-option" || items[0] == "all")) {
                    itemView.context.getString(R.string.All)
                } else {
                    items.joinToString(", ")
                }
            } else {
                itemView.context.getString(R.string.NoneSelected)
            }
        }

        /**
         * Ids are resolved to names through users. For example, ["u2", "u5", "u7"] shows u2's name
         * followed by "(2 More)" with the More string.
         */
        fun formatItemWhoText(items: List<String>): String {
            return if (items.isNotEmpty()) {
                if (items.size == 1 && (items[0] == "select-all-option" || items[0] == "all")) {
                    itemView.context.getString(R.string.All)
                } else if (items.size == 1) {
                    // A single id is shown as the matching user's joined name.
                    val id = items[0]
                    // Find the user with this ID; one no longer listed shows as its ID
                    val selectedUser = users.find { it[0] == id }
                    selectedUser?.let { "${it[1]} ${it[2]}" } ?: id
                } else {
                    // Only the first id is resolved to a name. The rest are counted.
                    val selectedUser = users.find { it[0] == items[0] }
                    "${selectedUser?.let { "${it[1]} ${it[2]}" } ?: items[0]} " +
                            "(${items.size - 1} ${itemView.context.getString(R.string.More)})"
                }
            } else {
                itemView.context.getString(R.string.NoneSelected)
            }
        }

        /**
         * Gives a 12-hour time without AM or PM. For example, hour 0 gives 12, hour 14 with minute
         * 5 gives "2:05", and hour 12 stays 12.
         */
        private fun formatTime(hourOfDay: Int, minute: Int): String {
            val formattedHour =
                if (hourOfDay == 0) hourOfDay + 12 else if (hourOfDay > 12) hourOfDay - 12 else hourOfDay

            return if (minute < 10) "$formattedHour:0$minute" else "$formattedHour:$minute"
        }

        /**
         * Acts only when the clicked button ends up checked. It swaps the two text colours and
         * stores a polarity matching ioType: "active_high" or "active_low" for inputs,
         * "normally_open" or "normally_closed" for outputs.
         */
        private fun onPolarityRadioBtnClicked(
            view: View,
            io: CameraIOConfigEntry
        ) {
            val rb = view as AppCompatRadioButton
            val checked: Boolean = rb.isChecked
            when (view.getId()) {
                R.id.polarityRbLeft -> if (checked) {
                    polarityRbLeft.setTextColor(ContextCompat.getColor(rb.context, R.color.light))
                    polarityRbRight.setTextColor(ContextCompat.getColor(rb.context, R.color.black))
                    io.polarity = if (ioType == rb.context.getString(R.string.Inputs))
                        "active_high" else
                        "normally_open"
                }

                R.id.polarityRbRight -> if (checked) {
                    polarityRbLeft.setTextColor(ContextCompat.getColor(rb.context, R.color.black))
                    polarityRbRight.setTextColor(ContextCompat.getColor(rb.context, R.color.light))
                    io.polarity = if (ioType == rb.context.getString(R.string.Inputs))
                        "active_low" else
                        "normally_closed"
                }
            }
        }

        /**
         * Stores the icon string that matches the clicked button on this bind's io copy. The
         * values match those the bind reads to check a button.
         */
        private fun onIconRadioBtnClicked(
            view: View,
            io: CameraIOConfigEntry
        ) {
            val rb = view as AppCompatRadioButton
            val checked: Boolean = rb.isChecked
            when (view.getId()) {
                R.id.iconRbBell -> if (checked) {
                    io.icon = "bell"
                }

                R.id.iconRbDoor -> if (checked) {
                    io.icon = "door"
                }

                R.id.iconRbDot -> if (checked) {
                    io.icon = "dot"
                }

                R.id.iconRbLight -> if (checked) {
                    io.icon = "light"
                }

                R.id.iconRbSiren -> if (checked) {
                    io.icon = "siren"
                }
            }
        }

        /**
         * The left button stores [1] and the right button stores [0] in chosenAlertLevels. The
         * bind reads a stored 1 back as the left button.
         */
        private fun onLevelRadioBtnClicked(
            view: View,
            io: CameraIOConfigEntry,
            key: String
        ) {
            val rb = view as AppCompatRadioButton
            val checked: Boolean = rb.isChecked
            when (view.getId()) {
                R.id.levelRbLeft -> if (checked) {
                    levelRbLeft.setTextColor(ContextCompat.getColor(rb.context, R.color.light))
                    levelRbRight.setTextColor(ContextCompat.getColor(rb.context, R.color.black))
                    chosenAlertLevels[key] = listOf(1)
                }

                R.id.levelRbRight -> if (checked) {
                    levelRbLeft.setTextColor(ContextCompat.getColor(rb.context, R.color.black))
                    levelRbRight.setTextColor(ContextCompat.getColor(rb.context, R.color.light))
                    chosenAlertLevels[key] = listOf(0)
                }
            }
        }

        /**
         * Sends a multi-select request through the callback. Preselected entries use the id as
         * both id and label. The row position is passed as startingIndex.
         */
        private fun navigateToMultiSelectScreen(
            name: String,
            keyName: String,
            allOptions: Array<Pair<String, String>>,
            selectedOptions: Array<String>? = null,
            position: Int
        ) {
            // Convert the available options to option entries
            val optionEntries = allOptions.map { item ->
                CameraSettingsItem.OptionEntry(item.first, item.second)
            }.toTypedArray()

            // Prepare the selected options
            val selectedOptionEntries = selectedOptions?.map { selectedId ->
                CameraSettingsItem.OptionEntry(selectedId, selectedId)
            }?.toTypedArray()


            // The screen's result is not handled here. keyName ties it back to this row's maps.
            callback.onItemClicked(
                CameraSettingsItem.CameraAlertEntry(
                    title = name,
                    keyName = keyName,
                    optionArray = optionEntries,
                    selectedOptions = selectedOptionEntries,
                    startingIndex = position
                )
            )
        }

        /**
         * Pads 0 to 9 with a leading zero, so 8 gives "08" and 12 gives "12". Negative numbers are
         * left as they are.
         */
        private fun prefixIfSingleDigit(number: Int): String {
            return if (number in 0..9) "0$number" else "$number"
        }

        /**
         * An empty string gives 0, and a non-numeric string throws NumberFormatException. A Double
         * is truncated, so 1.9 gives 1. Every other type, including Long, gives 0.
         */
        private fun convertToInt(value: Any): Int {
            return when (value) {
                is String -> if (value.isEmpty()) 0 else value.toInt() // Handle empty string case
                is Int -> value
                is Double -> value.toInt()
                else -> 0
            }
        }

        /**
         * Builds a new "io-alert" alert sourced from key and a schedule that holds it as active.
         * The start and end times both carry "*" as the day of week.
         */
        private fun createCameraSchedule(scheduleKey: String, key: String): CameraSchedule {
            val alertObj = AlertObj(
                id = scheduleKey,
                scheduleType = "io-alert",
                ioAlertSource = key,
            )
            // When the key is already in alertsToAdd, the earlier alert object is kept there,
            // while the returned schedule holds this new one.
            if (alertsToAdd.containsKey(scheduleKey).not()) {
                alertsToAdd[scheduleKey] = alertObj
            }

            val schedule = CameraSchedule(
                startTime = TimeObj(dayOfWeek = "*"),
                endTime = TimeObj(dayOfWeek = "*"),
                scheduleSettings = Settings(
                    activeAlerts = mapOf(
                        scheduleKey to alertObj
                    ),
                    alertActiveMap = mapOf(
                        scheduleKey to true
                    )
                )
            )
            return schedule
        }

        // Reads the hour (startIdx 0) or minute (startIdx 2) part of a work hours string
        private fun formatTime(timeStr: String, startIdx: Int): Int {
            // A leading '0' at the index means a single digit. Otherwise the hour is the first two
            // characters and the minute the last two. For example, "0830" gives hour 8 and minute
            // 30, and "1705" gives hour 17 and minute 5.
            return if (timeStr[startIdx] == '0') {
                timeStr[startIdx + 1].toString().toInt()
            } else if (startIdx == 0) {
                timeStr.take(2).toInt()
            } else {
                timeStr.takeLast(2).toInt()
            }
        }
    }
}

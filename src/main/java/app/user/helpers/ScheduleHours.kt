/*
 * Converts clock strings between 12-hour text and compact HHmm, and builds weekly schedules as
 * arrays of "day-start-end" strings, where day is a 0-based index. A string of '1'/'0' flags, one
 * character per day, decides which days get the work range and which are covered all day.
 * resolveScheduleType rebuilds the preset arrays for a profile and matches its notifyPeriod
 * against them to name the preset. getScheduleLabel then maps that name to a localized string. The
 * label constants are both the accepted label values and the map keys.
 */
package app.user.helpers

import android.content.Context
import com.lornelix.core.model.profile.Profile
import com.lornelix.core.ui.user.model.AccessItem
import com.lornelix.mobotix.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ScheduleHours {

    /**
     * Labels passed in are compared to these strings by equality, and resolveScheduleType uses
     * them as map keys, so editing one changes which inputs match.
     */
    const val workHours = "Work Hours"
    const val notWorkingHours = "Not working hours"
    const val customHours = "Custom hours"
    const val twentyFourHours = "24 hours"

    fun toMilitaryTime(
        time: String,
        format: String = "hh:mm aa"
    ): String? {
        return reformatTime(
            time,
            format,
            "HHmm"
        )
    }

    fun toTwelveHourTime(
        time: String,
        format: String = "HHmm"
    ): String? {
        return reformatTime(
            time,
            format,
            "hh:mm aa"
        )
    }

    /**
     * Parses with the input pattern and prints with the output pattern, both in the device locale,
     * and any parse failure gives null instead of throwing. In an English locale,
     * toMilitaryTime("05:30 PM") yields "1730".
     */
    private fun reformatTime(
        time: String,
        inputFormat: String,
        outputFormat: String
    ): String? {
        return try {
            val parserSDF = SimpleDateFormat(inputFormat, Locale.getDefault())
            val date: Date = parserSDF.parse(time) ?: return null
            val outputSDF = SimpleDateFormat(outputFormat, Locale.getDefault())
            outputSDF.format(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * When the range is missing it defaults to 0700 and 1730, and missing day flags default to
     * "1111110", which switches on the first six days.
     */
    fun buildSchedule(
        label: String?,
        fromTo: Array<String>?,
        daysofweek: String?,
        customHours: String
    ): Array<String> {
        val defaultStart = fromTo?.getOrNull(0) ?: "0700"
        val defaultEnd = fromTo?.getOrNull(1) ?: "1730"
        val workDays = daysofweek ?: "1111110"

        return when (label) {
            // With the workHours label and defaults, the result has six entries, "0-0700-1730"
            // through "5-0700-1730", because the seventh flag is '0'.
            twentyFourHours -> Array(7) { day -> "$day-0000-2359" }
            // Days are numbered by where the '1' characters sit in daysofweek.
            workHours -> workDays.indices.filter { workDays[it] == '1' }
                .map { day -> "$day-$defaultStart-$defaultEnd" }.toTypedArray()
            // There is one entry per flag: on days get the reversed range end-start, which spans
            // the night, and off days are covered all day.
            notWorkingHours -> {
                workDays.indices.map { day ->
                    if (workDays[day] == '1') "$day-$defaultEnd-$defaultStart" else "$day-0000-2359"
                }.toTypedArray()
            }

            // Here customHours is the parameter, which shadows the constant, and it is appended
            // as-is after each day index, so it must already be in start-end form.
            ScheduleHours.customHours -> Array(7) { day -> "$day-$customHours" }
            else -> Array(7) { day -> "$day-0000-2359" }
        }
    }

    /**
     * Returns null only for a label outside the three presets when no usable existing schedules
     * exist. When the label, both range ends and the day flags are all non-null, slots come from
     * those flags; otherwise fixed presets are used.
     */
    fun buildAccessSchedule(
        label: String?,
        defaultRange: Array<String>?,
        daysofweek: String?,
        existingSchedules: List<AccessItem>?
    ): Array<String>? {
        val from = defaultRange?.getOrNull(0)
        val to = defaultRange?.getOrNull(1)
        val workDays = daysofweek

        val notIn = mutableListOf<String>()
        val working = mutableListOf<String>()

        if (label != null && from != null && to != null && workDays != null) {
            // One pass fills both lists. For example, flags "1000000" with 0900 and 1700 give
            // notIn ["0-0900-1700"] and working ["0-1700-0900", "1-0000-2359", …, "6-0000-2359"].
            workDays.forEachIndexed { i, c ->  // i = day index
                if (c == '1') {
                    notIn.add("$i-$from-$to")
                    working.add("$i-$to-$from")
                } else {
                    working.add("$i-0000-2359")  // not a work day, off all day
                }
            }
            return when (label) {
                twentyFourHours -> {
                    Array(7) { day -> "$day-0000-2359" }   // all week, all day, full coverage
                }

                notWorkingHours -> {
                    working.toTypedArray()
                }

                workHours -> {
                    notIn.toTypedArray()
                }

                else -> {
                    // For other labels, a null list gives null, a non-empty list is converted slot
                    // by slot skipping entries with a blank from or to, and an empty list falls
                    // back to the work-hours slots.
                    if (existingSchedules == null) {
                        null
                    } else if (existingSchedules.isNotEmpty()) {
                       existingSchedules.filter { it.from.isNotEmpty() && it.to.isNotEmpty() }
                            .map {
                                formatDaySlot(it.dayOfWeek, it.from, it.to)
                            }.toTypedArray()
                    } else {
                        notIn.toTypedArray()
                    }
                }
            }
        }
        // Reached when any input needed above is null; these presets are the same as
        // buildSchedule's defaults.
        return when (label) {
            twentyFourHours -> {
                Array(7) { day -> "$day-0000-2359" }
            }

            notWorkingHours -> {
                Array(7) { day ->
                    if (day == 6) "6-0000-2359" else "$day-1730-0700"
                }
            }

            workHours -> {
                Array(6) { day -> "$day-0700-1730" }
            }

            else -> {
                if (!existingSchedules.isNullOrEmpty()) {
                    existingSchedules.filter { it.from.isNotEmpty() && it.to.isNotEmpty() }
                        .map {
                            formatDaySlot(it.dayOfWeek, it.from, it.to)
                        }.toTypedArray()
                } else null
            }
        }
    }

    /**
     * Converts stored 12-hour times to HHmm. Removing the colon and then the last three characters
     * strips the " AM" or " PM" suffix. AM hours are padded to four digits, and hour 12 becomes
     * 00, so "9:00 AM" gives "0900" and "12:15 AM" gives "0015".
     */
    private fun formatDaySlot(day: Int, from: String, to: String): String {
        var startHour = from
        var endHour = to
        if (startHour.contains("AM", ignoreCase = true)) {
            startHour = startHour.replace(":", "")
                .dropLast(3)
                .padStart(4, '0')
                .let { if (it.startsWith("12")) "00" + it.drop(2) else it } // 12 AM is hour 00
        }

        if (startHour.contains("PM", ignoreCase = true)) {
            // For example, "5:30 PM" becomes "530", which is shorter than four, so its lead digit
            // 5 turns into 17, giving "1730"; "12:05 PM" becomes "1205" and keeps hour 12.
            startHour = startHour.replace(":", "")
                .dropLast(3)
            if (startHour.length < 4) {
                // If the length is less than 4, take the first character, convert it to an integer and add 12
                val newHour = startHour[0].digitToInt() + 12
                if (startHour.isNotEmpty()) {
                    startHour = startHour.replaceFirstChar { newHour.toString() }
                }
            } else {
                // If the length is 4 or more, take the first 2 characters as the hour, and add 12 below 12
                val originalHour = startHour.substring(0, 2)
                val newHour = originalHour.toInt() % 12 + 12 // 12 PM stays 12
                startHour = startHour.replaceRange(0, 2, newHour.toString())
            }
        }
        // The end time goes through the same AM and PM conversion as the start.
        if (endHour.contains("AM", ignoreCase = true)) {
            endHour = endHour.replace(":", "")
                .dropLast(3)
                .padStart(4, '0')
                .let { if (it.startsWith("12")) "00" + it.drop(2) else it } // 12 AM is hour 00
        }

        if (endHour.contains("PM", ignoreCase = true)) {
            endHour = endHour.replace(":", "")
                .dropLast(3)
            if (endHour.length < 4) {
                // If the length is less than 4, take the first character, convert it to an integer and add 12
                val newHour = endHour[0].digitToInt() + 12
                if (endHour.isNotEmpty()) {
                    endHour = endHour.replaceFirstChar { newHour.toString() }
                }
            } else {
                // If the length is 4 or more, take the first 2 characters as the hour, and add 12 below 12
                val originalHour = endHour.substring(0, 2)
                val newHour = originalHour.toInt() % 12 + 12 // 12 PM stays 12
                endHour = endHour.replaceRange(0, 2, newHour.toString())
            }
        }
        // Times already in 24-hour form skip both branches and only lose their colon here.
        val start =
            startHour.replace(":", "")
        val end = endHour.replace(
            ":",
            ""
        )
        return "$day-$start-$end"
    }

    /**
     * A null profile gives null; the else branch falls back to the 24-hour text, although
     * resolveScheduleType only returns the four constants.
     */
    fun getScheduleLabel(context: Context, profile: Profile?): String? {
        profile?: return null
         return when (resolveScheduleType(profile)) {
            workHours -> context.getText(R.string.WorkHours).toString()
            notWorkingHours -> context.getText(R.string.NonWorkHours).toString()
            twentyFourHours -> context.getText(R.string.Hours24).toString()
            customHours -> context.getText(R.string.CustomHours).toString()
            else -> context.getText(R.string.Hours24).toString()
        }
    }

    /**
     * Builds preset arrays from the account's work hours and days, or fixed defaults when
     * accountWorkHours is null. It then returns the first preset whose array equals notifyPeriod
     * element by element, else customHours. With only one work-hour value the map stays empty, so
     * the result is customHours.
     */
    fun resolveScheduleType(profile: Profile): String {
        val scheduleMapNew = mutableMapOf<String, Array<String>>()
        val integrationArrayGroups: MutableList<String> = ArrayList()
        val nonIntegrationArrayGroups: MutableList<String> = ArrayList()

        // An empty notify period means the whole day, every day
        if (profile.notifyPeriod?.isEmpty() == true) {
            return twentyFourHours
        }

        // For example, days "1111100" with hours ["0800", "1600"] give work slots "0-0800-1600" to
        // "4-0800-1600". The non-work slots get reversed ranges on those days plus full coverage
        // on days 5 and 6.
        if (profile.accountWorkHours != null && profile.accountWorkHours.size > 1) {
            profile.accountWorkDays?.forEachIndexed { i, c ->
                if (c == '1') {
                    integrationArrayGroups.add(
                        "$i-${profile.accountWorkHours[0]}-${profile.accountWorkHours[1]}"
                    )
                    nonIntegrationArrayGroups.add(
                        "$i-${profile.accountWorkHours[1]}-${profile.accountWorkHours[0]}"
                    )
                } else {
                    nonIntegrationArrayGroups.add("$i-${"0000"}-${"2359"}")
                }
            }
        }

        if (profile.accountWorkHours != null) {
            if (profile.accountWorkHours.size > 1) {
                scheduleMapNew[twentyFourHours] = arrayOf(
                    "0-0000-2359",
                    "1-0000-2359",
                    "2-0000-2359",
                    "3-0000-2359",
                    "4-0000-2359",
                    "5-0000-2359",
                    "6-0000-2359"
                )
                scheduleMapNew[workHours] = integrationArrayGroups.toTypedArray()
                scheduleMapNew[notWorkingHours] = nonIntegrationArrayGroups.toTypedArray()
            }
        } else {
            scheduleMapNew[twentyFourHours] = arrayOf(
                "0-0000-2359",
                "1-0000-2359",
                "2-0000-2359",
                "3-0000-2359",
                "4-0000-2359",
                "5-0000-2359",
                "6-0000-2359"
            )
            scheduleMapNew[workHours] = arrayOf(
                "0-0700-1730",
                "1-0700-1730",
                "2-0700-1730",
                "3-0700-1730",
                "4-0700-1730",
                "5-0700-1730"
            )
            scheduleMapNew[notWorkingHours] = arrayOf(
                "0-1730-0700",
                "1-1730-0700",
                "2-1730-0700",
                "3-1730-0700",
                "4-1730-0700",
                "5-1730-0700",
                "6-0000-2359"
            )
        }

        // A null notifyPeriod matches none of these non-null arrays, so it ends as customHours.
        val matchingEntries = scheduleMapNew.filter { (_, array) ->
            array.contentEquals(profile.notifyPeriod)  // Arrays comparison using contentEquals
        }
        val keys = matchingEntries.keys.toList()
        // mutableMapOf keeps insertion order, so if two presets hold equal arrays, the 24-hour key
        // is returned before work and non-work hours.
        return keys.firstOrNull().takeIf { !it.isNullOrBlank() } ?: customHours
    }
}

package com.lornelix.core.model.camera

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An alert schedule of the camera I/O: when it starts and ends, and which alerts it makes active.
 */
data class CameraSchedule(
    @SerializedName("start_time") var startTime: TimeObj,
    @SerializedName("end_time") var endTime: TimeObj,
    @SerializedName("settings") val scheduleSettings: Settings,
    /** Which of the "when" choices (24h, work hours, non-work hours, custom) the schedule is. */
    @SerializedName("when_code_name") var whenCodeName: String? = null
) : Serializable {

    /**
     * A time of the week; "*" as day of week means every day. weekdays, when set, lists the days
     * (as the account's work days) the time applies to.
     */
    data class TimeObj(
        @SerializedName("hours") val hours: Int = 0,
        @SerializedName("minutes") val minutes: Int = 0,
        @SerializedName("day_of_week") val dayOfWeek: String = "*",
        @SerializedName("weekdays") val weekdays: List<Int>? = null
    ) : Serializable

    /** An alert that an I/O port raises. */
    data class AlertObj(
        @SerializedName("id") val id: String,
        @SerializedName("schedule_type") val scheduleType: String,
        @SerializedName("io_alert_source") val ioAlertSource: String
    ) : Serializable

    data class Settings(
        @SerializedName("active_alerts") val activeAlerts: Map<String, AlertObj>,
        @SerializedName("alert_active_map") val alertActiveMap: Map<String, Boolean>
    ) : Serializable {
        companion object {
            /** An entry of activeAlerts switches an I/O row's alert on when it is an I/O alert. */
            @JvmStatic
            fun getActiveAlertBoolean(alert: AlertObj): Boolean = alert.scheduleType == IO_ALERT

            /** The schedule type of alerts raised by an I/O port. */
            const val IO_ALERT = "io-alert"
        }
    }
}

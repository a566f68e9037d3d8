package com.lornelix.core.model.camera.request

import com.google.gson.annotations.SerializedName
import com.lornelix.core.model.camera.CameraSchedule

/**
 * Body of POST /g/device: the camera id and only the parts that change. Fields left null are not
 * written by Gson, so the server keeps their values.
 */
data class CameraRequest @JvmOverloads constructor(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("tags") val tags: Array<String>? = null,
    /** Changes to the camera's settings object, by the key it has in GET /g/device. */
    @SerializedName("settings") val settings: Map<String, Any>? = null,
    /** Changes to camera_parameters.active_settings, by key. */
    @SerializedName("camera_parameters_add") val cameraParametersAdd: Map<String, Any>? = null,
    /** The camera I/O's alert schedules, by key: the whole set, replacing camera_parameters.user_settings'. */
    @SerializedName("camera_scheduled_alerts") val cameraScheduledAlerts: Map<String, CameraSchedule>? = null
)

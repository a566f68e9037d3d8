package com.lornelix.core.model.camera

import com.google.gson.annotations.SerializedName
import com.lornelix.core.model.camera.briderio.BriderioComposites
import com.lornelix.core.model.camera.briderio.BriderioConfig
import com.lornelix.core.model.camera.motion.MotionRegions
import com.lornelix.core.model.device.AudioSetting
import com.lornelix.core.model.device.SettingWithOptions
import java.io.Serializable

/**
 * One camera as GET /g/device returns it: identity, the bridges it is attached to, its
 * information, its settings and its parameters (what the camera is set to and may be set to).
 */
data class Camera(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    /** Bridge id to the bridge's state for that camera; null for cameras not on a bridge. */
    @SerializedName("bridges") val bridges: Map<String, Any>? = null,
    @SerializedName("timezone") val timezone: String = "",
    @SerializedName("tags") val tags: Array<String> = emptyArray(),
    @SerializedName("camera_info") val cameraInformation: CameraInformation? = null,
    @SerializedName("settings") val settings: CameraSettings = CameraSettings(),
    @SerializedName("camera_parameters") val cameraParameters: CameraParameters? = null
) : Serializable {

    /** The preview aspect ratios the settings offer, by the value the server stores. */
    enum class AspectRatio(val value: String) {
        RATIO_4x3("4x3"),
        RATIO_16x9("16x9")
    }

    /** What the camera reports about itself; read-only. */
    data class CameraInformation(
        /** Device type, such as DeviceType.CLOUD_CAMERA.type. */
        @SerializedName("type") val type: String? = null,
        /** Status bitmask, read by DeviceStatusBitmaskUtil.getCameraStatus. */
        @SerializedName("camera_status") val cameraStatus: Long = 0,
        @SerializedName("manufacturer") val manufacturer: String? = null,
        @SerializedName("model") val model: String? = null,
        @SerializedName("firmware") val firmware: String? = null,
        @SerializedName("mac") val mac: String? = null,
        @SerializedName("ip") val ip: String? = null,
        @SerializedName("esn") val esn: String? = null,
        @SerializedName("admin_user") val adminUser: String? = null,
        @SerializedName("admin_password") val adminPassword: String? = null
    ) : Serializable

    /** The camera's own settings object. */
    data class CameraSettings(
        @SerializedName("username") val username: String = "",
        @SerializedName("password") val password: String = "",
        @SerializedName("notes") val notes: String? = null,
        /** 1 when only previews are kept in the cloud. */
        @SerializedName("preview_only_cloud_retention") val previewOnlyCloudRetention: Int = 0,
        /** Cloud retention, in days. */
        @SerializedName("cloud_setting") val cloudSetting: Int = 0,
        @SerializedName("preview_aspect_ratio") val previewAspectRatio: String? = null,
        @SerializedName("site_name") val siteName: String? = null,
        @SerializedName("scene") val scene: String? = null,
        @SerializedName("street_address") val streetAddress: String? = null,
        @SerializedName("floor") val floor: Int? = null,
        @SerializedName("latitude") val latitude: Float? = null,
        @SerializedName("longitude") val longitude: Float? = null,
        @SerializedName("azimuth") val azimuth: Float? = null,
        @SerializedName("range") val range: Float? = null,
        // Alert settings of the camera I/O, by I/O key.
        @SerializedName("alert_throttle_types") val alertThrottleTypes: Map<String, Any>? = null,
        @SerializedName("alert_throttle_hour_limits") val alertThrottleHourLimits: Map<String, Any>? = null,
        @SerializedName("alert_throttle_seconds") val alertThrottleSeconds: Map<String, Any>? = null,
        @SerializedName("alert_modes") val alertModes: Map<String, List<String>>? = null,
        @SerializedName("alert_levels") val alertLevels: Map<String, List<Any>>? = null,
        /** Users notified per alert: alert key to user ids. */
        @SerializedName("alert_notifications") val alertNotifications: Map<String, List<String>>? = null
    ) : Serializable

    data class CameraParameters(
        @SerializedName("active_settings") val cameraActiveSettings: CameraActiveSettings,
        @SerializedName("user_settings") val cameraUserSettings: CameraUserSettings = CameraUserSettings()
    ) : Serializable

    /** What the camera is set to now; each entry holds its current value ("v") and its choices. */
    data class CameraActiveSettings(
        @SerializedName("enabled") val enabled: ValueSetting<Int> = ValueSetting(0),
        @SerializedName("audio_enabled") val audioEnabled: AudioSetting? = null,
        @SerializedName("preview_resolution") val previewResolution: SettingWithOptions<List<String>, String>? = null,
        @SerializedName("preview_transmit_mode") val previewTransmitMode: SettingWithOptions<List<String>, String>? = null,
        @SerializedName("preview_quality") val previewQuality: SettingWithOptions<List<String>, String>? = null,
        @SerializedName("preview_update_rate") val previewUpdateRate: RangeSetting? = null,
        @SerializedName("video_resolution") val videoResolution: SettingWithOptions<List<String>, String>? = null,
        @SerializedName("video_transmit_mode") val videoTransmitMode: SettingWithOptions<List<String>, String>? = null,
        @SerializedName("video_quality") val videoQuality: SettingWithOptions<List<String>, String>? = null,
        @SerializedName("video_capture_mode") val videoCaptureMode: SettingWithOptions<List<String>, String>? = null,
        @SerializedName("video_bit_rate") val videoBitRate: RangeSetting? = null,
        @SerializedName("motion_sensitivity") val motionSensitivity: ValueSetting<Double>? = null,
        @SerializedName("motion_size_ratio") val motionSizeRatio: ValueSetting<Float>? = null,
        @SerializedName("rois") val rois: MotionRegions? = null,
        @SerializedName("briderio_composites") val briderioComposites: BriderioComposites? = null,
        @SerializedName("briderio_config") val briderioConfig: BriderioConfig? = null,
        @SerializedName("camera_io") val cameraIO: CameraIO? = null,
        @SerializedName("camera_io_input_config") val cameraIOInputConfig: CameraIOConfig? = null,
        @SerializedName("camera_io_output_config") val cameraIOOutputConfig: CameraIOConfig? = null,
        /** Output name to its state ("idle" or "active"). */
        @SerializedName("camera_io_output_state") val cameraIOOutputState: ValueSetting<Map<String, String>> =
            ValueSetting(emptyMap()),
        /** The analytics application running on the camera and its configured features. */
        @SerializedName("active_application") val activeApplication: ActiveApplication? = null
    ) : Serializable

    /** The camera's analytics application; [v] holds its current set-up. */
    data class ActiveApplication(@SerializedName("v") val v: ApplicationSetup? = null) : Serializable

    data class ApplicationSetup(@SerializedName("een_ivi") val eenIvi: EenIvi? = null) : Serializable

    /** The video analytics ("IVI") set-up: which features are configured and where. */
    data class EenIvi(@SerializedName("features") val features: IviFeatures? = null) : Serializable

    data class IviFeatures(
        @SerializedName("tampering") val tampering: IviTampering? = null,
        @SerializedName("linecross") val linecross: IviLineCross? = null,
        @SerializedName("loitering") val loitering: IviRegions? = null,
        @SerializedName("intrusion") val intrusion: IviRegions? = null
    ) : Serializable

    /** A polygon; each point is (x, y) as fractions of the picture's width and height. */
    data class IviRegion(@SerializedName("poly") val poly: List<List<Double>>? = null) : Serializable

    /** Regions by name. */
    data class IviRegions(@SerializedName("regions") val regions: Map<String, IviRegion>? = null) : Serializable

    data class IviTampering(@SerializedName("regions") val regions: IviTamperRegions? = null) : Serializable

    data class IviTamperRegions(@SerializedName("tamper") val tamper: IviRegion? = null) : Serializable

    /** Crossing lines by name. */
    data class IviLineCross(@SerializedName("lines") val lines: Map<String, IviLine>? = null) : Serializable

    /** A line as its points, and the direction ("up", "down", "left", "right") counted as crossing. */
    data class IviLine(
        @SerializedName("line") val line: List<List<Double>>? = null,
        @SerializedName("vector") val vector: String? = null
    ) : Serializable

    data class CameraUserSettings(
        /** Alert schedules of the camera I/O, by schedule key. */
        @SerializedName("camera_scheduled_alerts") val cameraScheduledAlerts: Map<String, CameraSchedule>? = null
    ) : Serializable

    /** A setting that only carries its current value. */
    data class ValueSetting<T>(@SerializedName("v") val current: T) : Serializable

    /** A numeric setting that may be set from min to max. */
    data class RangeSetting(
        @SerializedName("min") val min: Double,
        @SerializedName("max") val max: Double,
        @SerializedName("v") val current: Double
    ) : Serializable
}

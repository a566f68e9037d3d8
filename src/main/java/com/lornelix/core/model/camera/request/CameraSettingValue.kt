package com.lornelix.core.model.camera.request

import com.lornelix.core.model.camera.briderio.Composite
import java.io.Serializable

/**
 * One camera setting as the settings screens edit it: the value the camera reported
 * (currentValue) and the value the user chose and that an update request sends (newValue, null
 * until something was chosen).
 */
sealed class CameraSettingValue : Serializable {

    class Name(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class Status(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class Username(val currentValue: String, var newValue: String? = null) : CameraSettingValue()

    /** The camera password; the username travels with it because the camera needs both. */
    class Password(val currentValue: String, var newValue: String? = null, val username: String? = null) :
        CameraSettingValue()

    class TimeZone(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class Tags(val currentValue: Array<String>, var newValue: Array<String>? = null) : CameraSettingValue()
    class Notes(val currentValue: String, var newValue: String? = null) : CameraSettingValue()

    /** Cloud retention, in days. */
    class CloudRetention(val currentValue: Int, var newValue: Int? = null) : CameraSettingValue()

    // Preview
    class PreviewResolution(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class PreviewTransmitMode(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class PreviewAspectRatio(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class PreviewQuality(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class PreviewUpdateRate(val currentValue: Int, var newValue: Int? = null) : CameraSettingValue()

    // Video
    class VideoResolution(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class VideoTransmitMode(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class VideoQuality(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class VideoCaptureMode(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class VideoBitrate(val currentValue: Int, var newValue: Int? = null) : CameraSettingValue()

    // Location
    class SiteName(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class Scene(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class StreetAddress(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class Floor(val currentValue: Int, var newValue: Int? = null) : CameraSettingValue()
    class Latitude(val currentValue: Float, var newValue: Float? = null) : CameraSettingValue()
    class Longitude(val currentValue: Float, var newValue: Float? = null) : CameraSettingValue()
    class Azimuth(val currentValue: Float, var newValue: Float? = null) : CameraSettingValue()
    class Range(val currentValue: Float, var newValue: Float? = null) : CameraSettingValue()

    // Fisheye
    class Orientation(val currentValue: String, var newValue: String? = null) : CameraSettingValue()
    class ViewportType(val currentValue: String, var newValue: String? = null) : CameraSettingValue()

    /** The whole set of fisheye composites, keyed by composite id, sent at once on save. */
    class Viewports(val currentValue: Map<String, Composite>, var newValue: Map<String, Composite>? = null) :
        CameraSettingValue()

    // Switches: the Int-backed ones hold a flag where any value above 0 means on.
    class Enabled(val currentValue: Int, var newValue: Int? = null) : CameraSettingValue()
    class AudioEnabled(val currentValue: Boolean, var newValue: Boolean? = null) : CameraSettingValue()
    class CloudPreviewOnlyEnabled(val currentValue: Int, var newValue: Int? = null) : CameraSettingValue()
    class DisableUser(val currentValue: Int, var newValue: Int? = null) : CameraSettingValue()

    /** Puts one camera output into a state ("idle" or "active") to test it. */
    class CameraIOOutputTest(val output: String, val value: String) : CameraSettingValue()

    /**
     * What the I/O screen saves: the port configs of the inputs or the outputs, and per I/O the
     * alert throttle (type, seconds, hourly limit), alert modes, alert levels and alert recipients;
     * and the alert schedules of all the camera's I/O.
     */
    class CameraIOSettings(
        val isInput: Boolean,
        val configs: Map<String, com.lornelix.core.model.camera.CameraIOConfig.CameraIOConfigEntry>,
        val alertThrottleTypes: Map<String, Any>,
        val alertThrottleSeconds: Map<String, Any>,
        val alertThrottleHourLimits: Map<String, Any>,
        val alertModes: Map<String, List<String>>,
        val alertLevels: Map<String, List<Any>>,
        val alertNotifications: Map<String, List<String>>,
        val scheduledAlerts: Map<String, com.lornelix.core.model.camera.CameraSchedule>
    ) : CameraSettingValue()

    override fun toString(): String = javaClass.simpleName
}

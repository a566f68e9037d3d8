/*
 * Converts the typed camera setting values into strings or booleans for showing and editing, and
 * converts edited input back into those values. Each function checks the concrete subtype of
 * CameraSettingValue and throws IllegalArgumentException for any subtype it does not list. Getters
 * read currentValue, except getNewSiteName, which reads newValue. Setters only assign newValue and
 * leave currentValue as it was. Display formatting passes some subtypes to PeriodOptions,
 * ResolutionLabels and LocationSceneProvider, and the resolution and scene branches use the
 * optional Context.
 */
package camera.settings.format

import android.content.Context

import com.lornelix.core.model.camera.request.CameraSettingValue
import com.lornelix.core.model.camera.request.CameraSettingValue.*
import com.lornelix.core.util.LocationSceneProvider

import app.util2.PeriodOptions
import app.util2.ResolutionLabels

/**
 * SettingValueConverter is a utility class that provides methods to
 * interact with the {@link com.lornelix.core.model.camera.request.CameraSettingValue}
 */
object SettingValueConverter {

    /**
     * Reads the pending newValue, not the current one, and can return null through the nullable
     * result; only a SiteName is accepted.
     */
    fun getNewSiteName(settingValue: CameraSettingValue): String? {
        return if (settingValue is SiteName) {
            settingValue.newValue
        } else {
            throw IllegalArgumentException("getDisplayStringNewValue()::Invalid setting value type: $settingValue")
        }
    }

    /**
     * Gives the raw current value with no localisation or label lookup, so numeric subtypes are
     * rendered with toString; for example, a PreviewUpdateRate of 15 gives "15", and
     * CloudRetention is not formatted as a duration the way getDisplayString formats it. Name,
     * Status, Tags and the location fields are not listed here, so they fall through to the
     * exception.
     */
    fun getCurrentValueString(settingValue: CameraSettingValue): String {
        return when (settingValue) {
            is TimeZone -> settingValue.currentValue
            is CloudRetention -> {
                settingValue.currentValue.toString()
            }
            // Preview
            is PreviewResolution -> {
                settingValue.currentValue
            }
            is PreviewTransmitMode -> {
                settingValue.currentValue
            }
            is PreviewAspectRatio -> {
                settingValue.currentValue
            }
            is PreviewQuality -> {
                settingValue.currentValue
            }
            is PreviewUpdateRate -> {
                settingValue.currentValue.toString()
            }
            // Video
            is VideoResolution -> {
                settingValue.currentValue
            }
            is VideoTransmitMode -> {
                settingValue.currentValue
            }
            is VideoQuality -> {
                settingValue.currentValue
            }
            is VideoCaptureMode -> {
                settingValue.currentValue
            }
            is VideoBitrate -> {
                settingValue.currentValue.toString()
            }
            is Scene -> {
                settingValue.currentValue
            }
            is Orientation -> {
                settingValue.currentValue
            }
            is ViewportType -> {
                settingValue.currentValue
            }
            else -> {
                throw IllegalArgumentException("getStringRawValue()::Invalid setting value type: $settingValue")
            }
        }
    }

    /**
     * Returns the Tags current array as it is, without joining; use getDisplayString for a single
     * comma-separated string.
     */
    fun getTagsValue(settingValue: CameraSettingValue): Array<String> {
        return if (settingValue is Tags) {
            settingValue.currentValue
        } else {
            throw IllegalArgumentException("getStringArrayValue()::Invalid setting value type: $settingValue")
        }
    }

    /**
     * The context parameter is optional, but the PreviewResolution and VideoResolution branches
     * require it, while Scene falls back to an empty string without it. ViewportType and the
     * boolean-backed subtypes are not handled and throw.
     */
    fun getDisplayString(settingValue: CameraSettingValue, context: Context? = null): String {
        return when (settingValue) {
            is Name -> {
                settingValue.currentValue
            }
            is Status -> {
                settingValue.currentValue
            }
            is Username -> {
                settingValue.currentValue
            }
            is Password -> {
                settingValue.currentValue
            }
            is TimeZone -> {
                settingValue.currentValue
            }
            is Tags -> {
                // joinToString uses the default ", " separator, so ["a", "b"] becomes "a, b".
                // Passing that text to setStringValue2, which splits on a bare comma, yields "a"
                // and " b" with a leading space.
                settingValue.currentValue.joinToString()
            }
            is Notes -> {
                settingValue.currentValue
            }
            is CloudRetention -> {
                PeriodOptions.formatDuration(settingValue.currentValue, context)
            }
            // Preview
            is PreviewResolution -> {
                val currentValue = settingValue.currentValue
                // The non-null assertion throws NullPointerException when getDisplayString was
                // called without a Context.
                ResolutionLabels.INSTANCE.getResolutionLabel(currentValue, context!!)
            }
            is PreviewTransmitMode -> {
                settingValue.currentValue
            }
            is PreviewAspectRatio -> {
                settingValue.currentValue
            }
            is PreviewQuality -> {
                settingValue.currentValue
            }
            is PreviewUpdateRate -> {
                settingValue.currentValue.toString()
            }
            // Video
            is VideoResolution -> {
                val currentValue = settingValue.currentValue
                ResolutionLabels.INSTANCE.getResolutionLabel(currentValue, context!!)
            }
            is VideoTransmitMode -> {
                settingValue.currentValue
            }
            is VideoQuality -> {
                settingValue.currentValue
            }
            is VideoCaptureMode -> {
                settingValue.currentValue
            }
            is VideoBitrate -> {
                settingValue.currentValue.toString()
            }
            is SiteName -> {
                settingValue.currentValue
            }
            is Scene -> {
                // When no Context is supplied, the safe call returns null and the elvis gives ""
                // instead of throwing as the resolution branches do.
                val resId = LocationSceneProvider.instance.getDisplayValueId(settingValue.currentValue)
                // A resource id of 0 means the scene has no display string
                if (resId != 0) context?.getString(resId) ?: "" else ""
            }
            is StreetAddress -> {
                settingValue.currentValue
            }
            is Floor -> {
                settingValue.currentValue.toString()
            }
            is Latitude -> {
                settingValue.currentValue.toString()
            }
            is Longitude -> {
                settingValue.currentValue.toString()
            }
            is Azimuth -> {
                settingValue.currentValue.toString()
            }
            is Range -> {
                settingValue.currentValue.toString()
            }
            is Orientation -> {
                settingValue.currentValue
            }
            else -> {
                // Reached by ViewportType and by Enabled, AudioEnabled and the other
                // boolean-backed subtypes.
                throw IllegalArgumentException("getStringValue()::Invalid setting value type: $settingValue")
            }
        }
    }

    /**
     * Parses the text into the type each subtype stores. Counts and durations use toInt, and the
     * coordinate, azimuth and range fields use toFloat. Malformed text makes the parse throw
     * NumberFormatException before the assignment, so newValue keeps its earlier value. For
     * example, "12.5" is rejected for Floor but gives 12.5f for Latitude.
     */
    fun setStringValue2(settingValue: CameraSettingValue, newValue: String) {
        when (settingValue) {
            is Name -> {
                settingValue.newValue = newValue
            }
            is Status -> {
                settingValue.newValue = newValue
            }
            is Username -> {
                settingValue.newValue = newValue
            }
            is Password -> {
                settingValue.newValue = newValue
            }
            is TimeZone -> {
                settingValue.newValue = newValue
            }
            is Tags -> {
                // Kotlin split keeps empty pieces, so "" becomes [""] and "a,,b" becomes ["a", "",
                // "b"]; no trimming is done.
                settingValue.newValue = newValue.split(",").toTypedArray()
            }
            is Notes -> {
                settingValue.newValue = newValue
            }
            is CloudRetention -> {
                // toInt accepts an optional sign but does not trim, so " 30" throws; the same
                // holds for PreviewUpdateRate, VideoBitrate and Floor.
                settingValue.newValue = newValue.toInt()
            }
            // Preview
            is PreviewResolution -> {
                settingValue.newValue = newValue
            }
            is PreviewTransmitMode -> {
                settingValue.newValue = newValue
            }
            is PreviewAspectRatio -> {
                settingValue.newValue = newValue
            }
            is PreviewQuality -> {
                settingValue.newValue = newValue
            }
            is PreviewUpdateRate -> {
                settingValue.newValue = newValue.toInt()
            }
            // Video
            is VideoResolution -> {
                settingValue.newValue = newValue
            }
            is VideoTransmitMode -> {
                settingValue.newValue = newValue
            }
            is VideoQuality -> {
                settingValue.newValue = newValue
            }
            is VideoCaptureMode -> {
                settingValue.newValue = newValue
            }
            is VideoBitrate -> {
                settingValue.newValue = newValue.toInt()
            }
            is SiteName -> {
                settingValue.newValue = newValue
            }
            is Scene -> {
                settingValue.newValue = newValue
            }
            is StreetAddress -> {
                settingValue.newValue = newValue
            }
            is Floor -> {
                settingValue.newValue = newValue.toInt()
            }
            is Latitude -> {
                settingValue.newValue = newValue.toFloat()
            }
            is Longitude -> {
                settingValue.newValue = newValue.toFloat()
            }
            is Azimuth -> {
                settingValue.newValue = newValue.toFloat()
            }
            is Range -> {
                settingValue.newValue = newValue.toFloat()
            }
            is Orientation -> {
                settingValue.newValue = newValue
            }
            is ViewportType -> {
                settingValue.newValue = newValue
            }
            else -> {
                throw IllegalArgumentException("setStringValue()::Invalid setting value type: $settingValue")
            }
        }
    }

    /**
     * Enabled, CloudPreviewOnlyEnabled and DisableUser store integers, and only values above zero
     * count as true, so 2 reads true while 0 and -1 read false. AudioEnabled already stores a
     * Boolean and is returned directly.
     */
    fun getBooleanValue2(settingValue: CameraSettingValue): Boolean {
        return when (settingValue) {
            is Enabled -> settingValue.currentValue > 0
            is AudioEnabled -> settingValue.currentValue
            is CloudPreviewOnlyEnabled -> settingValue.currentValue > 0
            is DisableUser -> settingValue.currentValue > 0
            else -> {
                throw IllegalArgumentException("getBooleanValue()::Invalid setting value type: $settingValue")
            }
        }
    }

    /**
     * Writes 1 or 0 for the integer-backed subtypes, so reading it back through getBooleanValue2
     * gives the same boolean. A stored 2 becomes 1 once it is set to true through this method.
     */
    fun setBooleanValue2(settingValue: CameraSettingValue, newValue: Boolean) {
        when (settingValue) {
            is Enabled -> {
                settingValue.newValue = if (newValue) 1 else 0
            }
            is AudioEnabled -> {
                settingValue.newValue = newValue
            }
            is CloudPreviewOnlyEnabled -> {
                settingValue.newValue = if (newValue) 1 else 0
            }
            is DisableUser -> {
                settingValue.newValue = if (newValue) 1 else 0
            }
            else -> {
                throw IllegalArgumentException("setBooleanValue()::Invalid setting value type: $settingValue")
            }
        }
    }

    /**
     * Assigns the given array directly, skipping the comma split in setStringValue2, so an element
     * can contain a comma; any subtype other than Tags throws.
     */
    fun setStringArrayValue2(settingValue: CameraSettingValue, newValue: Array<String>) {
        if (settingValue is Tags) {
            settingValue.newValue = newValue
        } else {
            throw IllegalArgumentException("setStringArrayValue()::Invalid setting value type: $settingValue")
        }
    }
}

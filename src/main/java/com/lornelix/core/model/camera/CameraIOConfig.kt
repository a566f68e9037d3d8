package com.lornelix.core.model.camera

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The configuration of the camera's inputs or outputs, by port name: what is set now and the
 * defaults.
 */
data class CameraIOConfig(
    @SerializedName("v") val current: Map<String, CameraIOConfigEntry>? = null,
    @SerializedName("d") val default: Map<String, CameraIOConfigEntry>? = null
) : Serializable {

    data class CameraIOConfigEntry(
        @SerializedName("type") val type: String,
        /** "active_high"/"active_low" for inputs, "normally_open"/"normally_closed" for outputs. */
        @SerializedName("polarity") var polarity: String,
        @SerializedName("enable") var enable: Boolean,
        @SerializedName("is_icon_visible_on_screen") var isIconVisibleOnScreen: Boolean,
        /** Whether the port triggers video recording. */
        @SerializedName("record") var record: Boolean,
        @SerializedName("port") val port: String,
        /** bell, door, dot, light or siren. */
        @SerializedName("icon") var icon: String,
        /** The name the user gave the port. */
        @SerializedName("username") var username: String? = null
    ) : Serializable
}

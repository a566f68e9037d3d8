package com.lornelix.core.model.bridge.request

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT /g/device that adds a camera: its name, the settings that attach it to a bridge,
 * and its tags.
 */
data class AddCameraRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("settings")
    val settings: AddCameraSettingsRequest,
    @SerializedName("tags")
    val tags: Array<String>? = null,
) {
    override fun equals(other: Any?): Boolean =
        other is AddCameraRequest && name == other.name && settings == other.settings && tags.contentEquals(other.tags)

    override fun hashCode(): Int = (name.hashCode() * 31 + settings.hashCode()) * 31 + (tags?.contentHashCode() ?: 0)
}

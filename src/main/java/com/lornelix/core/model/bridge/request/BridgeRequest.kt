package com.lornelix.core.model.bridge.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /g/device for a bridge. The settings changes travel as JSON strings
 * (see BridgeSettingsChange); null fields are left out of the request.
 */
data class BridgeRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("notes")
    val notes: String? = null,
    /** JSON of the settings to remove. */
    @SerializedName("camera_settings_delete")
    val deleteBridgeSettings: String? = null,
    /** JSON of parameters the bridge applies at once. */
    @SerializedName("camera_parameters_add")
    val bridgeParameters: String? = null,
    /** JSON of the settings to add or change. */
    @SerializedName("camera_settings_add")
    val bridgeSettings: String? = null,
    @SerializedName("settings")
    val settings: BridgeSettingsRequest? = null,
)

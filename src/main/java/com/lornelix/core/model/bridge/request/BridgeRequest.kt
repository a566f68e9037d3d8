package com.lornelix.core.model.bridge.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /g/device for a bridge. Parameter changes travel as JSON strings (see
 * BridgeSettingsChange); null fields are left out of the request.
 */
data class BridgeRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("tags")
    val tags: Array<String>? = null,
    /** JSON of the parameters to add or change. */
    @SerializedName("camera_parameters_add")
    val bridgeSettings: String? = null,
    /** JSON of the parameters to remove. */
    @SerializedName("camera_parameters_delete")
    val deleteBridgeSettings: String? = null,
    /** Misc settings (local display layouts, location, notes). */
    @SerializedName("settings")
    val settings: BridgeSettingsRequest? = null,
)

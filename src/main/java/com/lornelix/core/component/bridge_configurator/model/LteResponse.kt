package com.lornelix.core.component.bridge_configurator.model

import com.google.gson.annotations.SerializedName

/**
 * State of the bridge's LTE modem.
 */
data class LteResponse(
    @SerializedName("modem")
    val modem: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("status")
    val status: String? = null,
)

package com.lornelix.core.component.bridge_configurator.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to bridge_status: identity and state of the local bridge.
 */
data class BridgeStatus(
    @SerializedName("personality")
    val personality: Personality? = null,
    @SerializedName("esn")
    val esn: String? = null,
    /** The code that attaches the bridge to an account. */
    @SerializedName("activation_code")
    val activationCode: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("route")
    val route: String? = null,
) {
    companion object {
        /** A status without data, for working without a bridge. */
        fun fake(): BridgeStatus = BridgeStatus()
    }
}

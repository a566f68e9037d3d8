package com.lornelix.core.component.bridge_configurator.model

import com.google.gson.annotations.SerializedName

/**
 * One JSON line the local bridge sends back for a command. A blank error means success.
 */
data class BridgeResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("error")
    val error: String? = null,
    /** Lines of output (network diagnostics). */
    @SerializedName("output")
    val output: List<String>? = null,
    /** The LTE modem state (get_lte). */
    @SerializedName("lte")
    val lte: LteResponse? = null,
) {
    companion object {
        /** An LTE reply without data, for working without a bridge. */
        fun fakeLte(): BridgeResponse = BridgeResponse(lte = LteResponse())

        /** An LTE usage reply without lines, for working without a bridge. */
        fun fakeLteUsage(): List<String> = emptyList()

        /** A diagnostics reply without output, for working without a bridge. */
        fun fakeDiagnostics(): BridgeResponse = BridgeResponse()
    }
}

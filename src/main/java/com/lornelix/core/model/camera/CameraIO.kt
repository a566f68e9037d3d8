package com.lornelix.core.model.camera

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The input and output ports a camera has.
 */
data class CameraIO(
    @SerializedName("d") val default: Ports
) : Serializable {

    data class Ports(
        @SerializedName("inputs") val inputs: List<IO> = emptyList(),
        @SerializedName("outputs") val outputs: List<IO> = emptyList()
    ) : Serializable

    /** One port: its name and the token the camera knows it by. */
    data class IO(
        @SerializedName("name") val name: String? = null,
        @SerializedName("token") val token: String? = null
    ) : Serializable
}

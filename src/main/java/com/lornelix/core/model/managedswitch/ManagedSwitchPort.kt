package com.lornelix.core.model.managedswitch

import com.google.gson.annotations.SerializedName

/**
 * One PoE port of a managed switch (port_details of GET /g/managed_switch).
 */
data class ManagedSwitchPort(
    /** "port_N", N counting from 1. */
    @SerializedName("index")
    val index: String?,
    /** Whether the port delivers power. */
    @SerializedName("enabled")
    val enabled: Boolean?,
    /** Power the port draws, in watts. */
    @SerializedName("power")
    val power: Float?,
    /** The camera found behind the port, or null. */
    @SerializedName("camera_guid")
    val cameraGuid: String?,
    /** The address found behind the port, or null. */
    @SerializedName("ip")
    val ip: String?,
)

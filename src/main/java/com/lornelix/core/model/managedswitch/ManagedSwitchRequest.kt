package com.lornelix.core.model.managedswitch

import com.google.gson.annotations.SerializedName

/**
 * Body that names a managed switch (POST /g/managed_switch).
 */
data class ManagedSwitchRequest(
    @SerializedName("guid")
    val guid: String,
    @SerializedName("name")
    val name: String,
)

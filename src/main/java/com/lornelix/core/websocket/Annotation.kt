package com.lornelix.core.websocket

import com.google.gson.annotations.SerializedName

/**
 * An annotation event of a device, as sent over the websocket.
 */
data class Annotation(
    @SerializedName("mpack") val mpack: Mpack? = null
)

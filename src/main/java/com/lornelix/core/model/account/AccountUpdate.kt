package com.lornelix.core.model.account

import com.google.gson.annotations.SerializedName

/** Body of POST /g/responder: turns the account's first responders on or off. */
data class AccountUpdate(
    @SerializedName("guid")
    val guid: String,
    @SerializedName("status")
    val status: Boolean,
)

package com.lornelix.core.model.account

import com.google.gson.annotations.SerializedName

/** Body of POST /g/responder: switches the first-responder state of an account. */
data class AccountUpdate(
    @SerializedName("id")
    val id: String,
    @SerializedName("responder")
    val responder: Boolean
)

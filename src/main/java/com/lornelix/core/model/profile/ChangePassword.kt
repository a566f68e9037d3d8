package com.lornelix.core.model.profile

import com.google.gson.annotations.SerializedName

/** Body of POST /g/aaa/change_password. */
data class ChangePassword(
    @SerializedName("current_password")
    val currentPassword: String,
    @SerializedName("new_password")
    val newPassword: String,
)

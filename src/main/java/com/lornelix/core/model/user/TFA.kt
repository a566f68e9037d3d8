package com.lornelix.core.model.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One two-factor authentication method: its name ("sms", "email"), the value the server shows
 * for it (the masked phone number or address) and the code the user typed for it.
 */
@Parcelize
data class TFA(
    val name: String,
    val value: String,
    val code: String
) : Parcelable

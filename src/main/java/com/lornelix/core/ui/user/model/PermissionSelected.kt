package com.lornelix.core.ui.user.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A permission key with its chosen state, as sent to the server. */
@Parcelize
data class PermissionSelected(
    val name: String,
    var isChecked: Boolean,
    val showToggle: Boolean,
) : Parcelable

package com.lornelix.core.ui.user.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A selectable row of the user screens: id, name and whether the user has access to it. */
@Parcelize
data class CameraItem(
    val id: String,
    val name: String,
    val isChecked: Boolean,
) : Parcelable

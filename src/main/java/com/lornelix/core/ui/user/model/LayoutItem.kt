package com.lornelix.core.ui.user.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A layout the user may be given access to. */
@Parcelize
data class LayoutItem(
    val id: String,
    val name: String?,
    val isChecked: Boolean,
) : Parcelable

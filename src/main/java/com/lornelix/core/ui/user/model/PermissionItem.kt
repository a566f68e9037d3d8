package com.lornelix.core.ui.user.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One permission of a category. row is the indent level: a row depends on the nearest row above
 * it with a smaller level. fieldName is the permission's key on the server ("is_edit_users").
 */
@Parcelize
data class PermissionItem(
    val row: Int,
    val name: String,
    val description: String,
    val fieldName: String,
    val isChild: Boolean,
    val isChecked: Boolean,
) : Parcelable

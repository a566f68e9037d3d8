package com.lornelix.core.ui.user.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One access slot of a user: day of week (0 = Monday) and start/end time as shown. */
@Parcelize
data class AccessItem(
    var from: String,
    var to: String,
    var dayOfWeek: Int,
) : Parcelable

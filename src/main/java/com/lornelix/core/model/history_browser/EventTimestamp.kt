package com.lornelix.core.model.history_browser

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The span of a recorded event to play, as "yyyyMMddHHmmss.SSS" timestamps. */
@Parcelize
data class EventTimestamp(val start: String, val end: String) : Parcelable

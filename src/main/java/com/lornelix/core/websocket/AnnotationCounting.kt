package com.lornelix.core.websocket

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A line-crossing counter: its analytics name, today's in and out counts, and which way "in" is.
 */
@Parcelize
data class AnnotationCounting(
    var ananame: String,
    var inValue: Int,
    var outValue: Int,
    var direction: Direction
) : Parcelable, Serializable {
    enum class Direction { UP, DOWN, LEFT, RIGHT }
}

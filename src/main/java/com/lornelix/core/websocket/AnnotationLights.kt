package com.lornelix.core.websocket

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * Values drawn over a camera tile from its analytics; for now the line-crossing counter.
 */
@Parcelize
data class AnnotationLights(var counting: AnnotationCounting? = null) : Parcelable, Serializable

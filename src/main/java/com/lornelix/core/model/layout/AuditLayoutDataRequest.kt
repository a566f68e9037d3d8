package com.lornelix.core.model.layout

import com.google.gson.annotations.SerializedName

/** The data of a layout audit entry: the layout that was opened. */
data class AuditLayoutDataRequest(
    @SerializedName("layout_id")
    val layoutId: String
)

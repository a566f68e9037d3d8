package com.lornelix.core.model.layout

import com.google.gson.annotations.SerializedName

/**
 * The layout an audited action was about.
 */
data class AuditLayoutDataRequest(
    @SerializedName("layout_id") val layoutId: String
)

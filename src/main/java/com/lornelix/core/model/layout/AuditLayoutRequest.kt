package com.lornelix.core.model.layout

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT /g/api/v2/ClientAudit: the client action to record (such as "get_layout") and its
 * data.
 */
data class AuditLayoutRequest(
    @SerializedName("action") val action: String,
    @SerializedName("data") val data: AuditLayoutDataRequest
)

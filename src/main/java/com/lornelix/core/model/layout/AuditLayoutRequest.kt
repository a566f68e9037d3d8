package com.lornelix.core.model.layout

import com.google.gson.annotations.SerializedName

/** Body of PUT /g/api/v2/ClientAudit: the audited action (e.g. "get_layout") and its data. */
data class AuditLayoutRequest(
    @SerializedName("action")
    val action: String,
    @SerializedName("data")
    val data: AuditLayoutDataRequest
)

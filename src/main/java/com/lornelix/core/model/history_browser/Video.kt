package com.lornelix.core.model.history_browser

import com.google.gson.annotations.SerializedName

/**
 * One recorded span of GET /asset/list/video: start and end timestamps (yyyyMMddHHmmss.SSS, UTC).
 */
data class Video(
    @SerializedName("s") val start: String,
    @SerializedName("e") val end: String
)

package com.lornelix.core.model.history_browser

import com.google.gson.annotations.SerializedName

/**
 * People counting over one time range (GET /g/analytics/history with in_name=in and
 * out_name=out): how many went in, out, and the difference.
 */
data class AnalyticsData(
    @SerializedName("range") val range: Range? = null,
    @SerializedName("in") val numIn: Int? = null,
    @SerializedName("out") val numOut: Int? = null,
    @SerializedName("delta") val delta: Int? = null
) {
    /** Start and end of the range, as "yyyyMMddHHmmss.SSS" timestamps. */
    data class Range(
        @SerializedName("start") val start: String? = null,
        @SerializedName("end") val end: String? = null
    )
}

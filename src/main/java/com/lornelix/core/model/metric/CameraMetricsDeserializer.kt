/*
 * Turns the camera metrics JSON array into a CameraMetricsResponse with one Row per inner array,
 * kept in reply order; ChartMetrics.calculateChart later sorts the rows by timestamp.
 */
package com.lornelix.core.model.metric

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the camera bandwidth metrics, a JSON array of rows [timestamp, bandwidth, storage].
 */
class CameraMetricsDeserializer : JsonDeserializer<CameraMetricsResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CameraMetricsResponse {
        val rows = json.asJsonArray.map { element ->
            val row = element.asJsonArray
            // Cells are read by position, so a row with fewer than three cells, or with a null
            // cell, throws instead of giving a partial row.
            CameraMetricsResponse.Row(row[0].asString, row[1].asDouble, row[2].asDouble)
        }
        return CameraMetricsResponse(rows)
    }
}

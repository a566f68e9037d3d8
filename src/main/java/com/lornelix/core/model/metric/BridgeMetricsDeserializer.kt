package com.lornelix.core.model.metric

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads the bridge metrics reply: an array of rows, each row an array
 * [timestamp, bandwidth background, bandwidth on demand, bandwidth realtime, measured bandwidth,
 * available storage, storage used]. Missing or null cells become null.
 */
class BridgeMetricsDeserializer : JsonDeserializer<BridgeMetricsResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): BridgeMetricsResponse {
        if (!json.isJsonArray) throw JsonParseException("Bridge metrics: an array was expected")
        val samples = json.asJsonArray.mapNotNull { row ->
            if (!row.isJsonArray || row.asJsonArray.size() == 0) return@mapNotNull null
            val cells = row.asJsonArray
            fun number(index: Int): Double? =
                if (index < cells.size() && !cells[index].isJsonNull) cells[index].asDouble else null
            BridgeMetricSample(
                timestamp = cells[0].asString,
                bandwidthBackground = number(1),
                bandwidthOnDemand = number(2),
                bandwidthRealtime = number(3),
                measuredBandwidth = number(4),
                availableStorage = number(5),
                storageUsed = number(6),
            )
        }
        return BridgeMetricsResponse(samples)
    }
}

package com.lornelix.core.model.metric

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads the bridge metrics reply: an object whose "core", "bandwidth" and "storage" members are
 * arrays of rows, each row an array that starts with the timestamp. A missing series is empty; a
 * missing or null cell is null.
 */
class BridgeMetricsDeserializer : JsonDeserializer<BridgeMetricsResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): BridgeMetricsResponse {
        if (!json.isJsonObject) throw JsonParseException("Bridge metrics: an object was expected")
        val body = json.asJsonObject
        val core = rows(body, "core").map { cells ->
            BridgeCoreMetric(
                timestamp = cells[0].asString,
                availableStorage = number(cells, 1),
                storageUsed = number(cells, 2),
                bytesStored = number(cells, 3),
                bytesShaped = number(cells, 4),
                bytesStreamed = number(cells, 5),
                bytesFreed = number(cells, 6),
            )
        }
        return BridgeMetricsResponse(core, pairs(body, "bandwidth"), pairs(body, "storage"))
    }

    private fun rows(body: JsonObject, name: String): List<JsonArray> {
        val series = body.get(name)
        if (series == null || !series.isJsonArray) return emptyList()
        return series.asJsonArray.filter { it.isJsonArray && it.asJsonArray.size() > 0 }.map { it.asJsonArray }
    }

    /** Rows of [timestamp, value]; a row without a value is left out. */
    private fun pairs(body: JsonObject, name: String): List<Metric> =
        rows(body, name).mapNotNull { cells -> number(cells, 1)?.let { Metric(cells[0].asString, it) } }

    private fun number(cells: JsonArray, index: Int): Double? =
        if (index < cells.size() && !cells[index].isJsonNull) cells[index].asDouble else null
}

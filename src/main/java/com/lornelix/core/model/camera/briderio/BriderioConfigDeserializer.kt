/*
 * Builds a BriderioConfig from JSON with a new Gson that has no adapters, so the orientation key
 * fills orientation directly.
 */
package com.lornelix.core.model.camera.briderio

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a BriderioConfig by its field names (registered in ApiClient).
 */
class BriderioConfigDeserializer : JsonDeserializer<BriderioConfig> {
    /**
     * Going through context for this type would reach this deserializer again.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BriderioConfig =
        Gson().fromJson(json, BriderioConfig::class.java)
}

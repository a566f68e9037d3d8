/*
 * Builds BriderioComposites from JSON with a new Gson that has no adapters registered, ignoring
 * typeOfT and context.
 */
package com.lornelix.core.model.camera.briderio

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads BriderioComposites by field names (registered in ApiClient).
 */
class BriderioCompositesDeserializer : JsonDeserializer<BriderioComposites> {
    /**
     * Asking context for this type would hand it back to this deserializer, recursing.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BriderioComposites =
        Gson().fromJson(json, BriderioComposites::class.java)
}

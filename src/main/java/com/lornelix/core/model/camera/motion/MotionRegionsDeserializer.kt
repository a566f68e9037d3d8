/*
 * Turns a Gson object whose "v" member maps keys to region objects into MotionRegions, building
 * each Region from its fields and its vertex list through getVertices. A missing or mistyped field
 * makes Gson's accessors throw, and a "v" object with no entries yields null instead of an empty
 * MotionRegions.
 */
package com.lornelix.core.model.camera.motion

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class MotionRegionsDeserializer : JsonDeserializer<MotionRegions?> {
    /**
     * Each entry must be a JSON array of at least two numbers, read as x then y, so
     * [[0.1,0.2],[0.5,0.9]] gives two vertices and any extra numbers are ignored.
     */
    private fun getVertices(vertsArray: JsonArray): Array<Vertice> {
        val arrayList = arrayListOf<Vertice>()
        val size = vertsArray.size()
        for (i in 0 until size) {
            val pair = vertsArray[i].asJsonArray
            arrayList.add(Vertice(pair[0].asFloat, pair[1].asFloat))
        }
        return arrayList.toTypedArray()
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MotionRegions? {
        val arrayList = ArrayList<Region>()
        val regionsJson = json.asJsonObject["v"].asJsonObject
        for (it in regionsJson.keySet()) {
            val region = regionsJson[it].asJsonObject
            arrayList.add(
                Region(
                    id = region["roiid"].asString,
                    name = region["name"].asString,
                    ignore_motion = region["ignore_motion"].asInt == 1,
                    motion_sensitivity = region["motion_sensitivity"].asFloat,
                    priority = region["priority"].asInt,
                    verts = getVertices(region["verts"].asJsonArray)
                )
            )
        }

        return if (arrayList.count() > 0)
            MotionRegions(regions = arrayList.toTypedArray())
        else
            null
    }
}

package com.lornelix.core.ui.user.model

import org.json.JSONArray

/**
 * Base of the models the server sends as plain JSON arrays, whose fields are read by position.
 * A missing array or a missing or mistyped element reads as "" or 0.
 */
open class Pojo_Base_JsonArray(private val jsonArray: JSONArray?) {

    constructor() : this(null)

    fun getString(index: Int): String = jsonArray?.optString(index, "") ?: ""

    fun getInt(index: Int): Int = jsonArray?.optInt(index, 0) ?: 0
}

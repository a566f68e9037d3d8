/*
 * Holds four audio flags whose JSON values may arrive as numbers or booleans, and exposes each as
 * a Boolean by passing the raw value through getSettingValue on every read.
 */
package com.lornelix.core.model.device

import app.util2.DimensionUtils
import com.google.gson.annotations.SerializedName

data class AudioSetting(
    @SerializedName("max")
    private val _max : Any,

    @SerializedName("min")
    private val _min : Any,

    @SerializedName("d")
    private val _def : Any,

    @SerializedName("v")
    private val _current : Any
) {
    /**
     * Int values go to DimensionUtils.isOne, Booleans pass through unchanged, and any other type,
     * or null, gives false.
     */
    private fun getSettingValue(
        input : Any
    ) : Boolean {
        return input.let { it : Any? ->
            if (it is Int)
                DimensionUtils.isOne(it)
            else if (it is Boolean)
                it
            else
                false
        }
    }

    val max : Boolean
        get() = getSettingValue(
            _max
        )

    val min : Boolean
        get() = getSettingValue(
            _min
        )

    val def : Boolean
        get() = getSettingValue(
            _def
        )

    val current : Boolean
        get() = getSettingValue(
            _current
        )
}

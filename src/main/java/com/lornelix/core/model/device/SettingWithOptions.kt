/*
 * Holds a setting's options, read from JSON key "min", plus its default and current value.
 */
package com.lornelix.core.model.device

import com.google.gson.annotations.SerializedName

data class SettingWithOptions<OptionType, ValueType>(
	@SerializedName("min")
	var options : OptionType,

	@SerializedName("d")
	var def : ValueType,

	@SerializedName("v")
	var current : ValueType
)

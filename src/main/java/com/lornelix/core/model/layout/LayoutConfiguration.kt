package com.lornelix.core.model.layout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The panes of a layout, in grid order, and its display settings.
 */
data class LayoutConfiguration(
    @SerializedName("panes") var panes: Array<LayoutPane>? = null,
    @SerializedName("settings") var settings: LayoutSettings? = null
) : Serializable

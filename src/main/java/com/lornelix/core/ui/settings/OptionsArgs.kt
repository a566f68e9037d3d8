package com.lornelix.core.ui.settings

import java.io.Serializable

/**
 * The argument of the options screen (actionOptionsFragment, key "data"): its title, the options
 * to choose from and the one chosen now.
 */
data class OptionsArgs(
    val title: String,
    val options: List<String>,
    val selected: String?
) : Serializable

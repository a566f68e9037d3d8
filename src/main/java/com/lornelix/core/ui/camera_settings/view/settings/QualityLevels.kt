package com.lornelix.core.ui.camera_settings.view.settings

/** Quality names from lowest to highest; "med" and "medium" name the same level. */
private val QUALITY_LEVELS = mapOf("low" to 0, "med" to 1, "medium" to 1, "high" to 2, "max" to 3)

/**
 * Whether quality is not higher than max. Names are compared by level, without case; a name of
 * unknown level is never filtered out.
 */
fun isQualityAtMost(quality: String, max: String): Boolean {
    val level = QUALITY_LEVELS[quality.lowercase()] ?: return true
    val maxLevel = QUALITY_LEVELS[max.lowercase()] ?: return true
    return level <= maxLevel
}

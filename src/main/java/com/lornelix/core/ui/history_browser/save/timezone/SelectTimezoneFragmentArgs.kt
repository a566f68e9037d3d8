/*
 * Carries the timezone screen's required timezone id through a Bundle under "selectedTimezone".
 */
package com.lornelix.core.ui.history_browser.save.timezone

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the timezone screen: the timezone id currently chosen (required).
 */
data class SelectTimezoneFragmentArgs(
    val selectedTimezone: String
) : NavArgs {
    /**
     * The key must match the one fromBundle checks and reads.
     */
    fun toBundle(): Bundle = Bundle().apply { putString("selectedTimezone", selectedTimezone) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectTimezoneFragmentArgs {
            bundle.classLoader = SelectTimezoneFragmentArgs::class.java.classLoader
            // An absent key and a key present with null get different errors, so the two cases can
            // be told apart.
            if (!bundle.containsKey("selectedTimezone")) {
                throw IllegalArgumentException("Required argument \"selectedTimezone\" is missing and does not have an android:defaultValue")
            }
            val selectedTimezone = bundle.getString("selectedTimezone")
                ?: throw IllegalArgumentException("Argument \"selectedTimezone\" is marked as non-null but was passed a null value.")
            return SelectTimezoneFragmentArgs(selectedTimezone)
        }
    }
}

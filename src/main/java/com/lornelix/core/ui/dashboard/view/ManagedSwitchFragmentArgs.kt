/*
 * Moves the switch's name and guid into and out of a Bundle under the same two keys, so fromBundle
 * reads back any pair that toBundle wrote.
 */
package com.lornelix.core.ui.dashboard.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the managed switch screen, as actionManagedSwitchFragment writes them: the
 * switch's "name" and "guid".
 */
data class ManagedSwitchFragmentArgs(
    val name: String,
    val guid: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("name", name)
        putString("guid", guid)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManagedSwitchFragmentArgs {
            bundle.classLoader = ManagedSwitchFragmentArgs::class.java.classLoader
            // Both keys are required: a missing or null value throws IllegalArgumentException, and
            // name is checked before guid.
            val name = bundle.getString("name")
                ?: throw IllegalArgumentException("Required argument \"name\" is missing or null")
            val guid = bundle.getString("guid")
                ?: throw IllegalArgumentException("Required argument \"guid\" is missing or null")
            return ManagedSwitchFragmentArgs(name, guid)
        }
    }
}

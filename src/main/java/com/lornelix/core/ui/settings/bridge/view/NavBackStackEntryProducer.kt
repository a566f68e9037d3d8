/*
 * Returns, on each call, the back stack entry for a destination id, looked up through the
 * fragment's NavController.
 */
package com.lornelix.core.ui.settings.bridge.view

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavBackStackEntryProducer(
    private val fragment: Fragment,
    private val id: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // The lookup throws if id is not on the back stack.
        return fragment.findNavController().getBackStackEntry(id)
    }
}

/*
 * Returns the fragment's arguments bundle, read anew at each call.
 */
package com.lornelix.core.ui.profile.view.notify

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Callers get a non-null Bundle or an IllegalStateException.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

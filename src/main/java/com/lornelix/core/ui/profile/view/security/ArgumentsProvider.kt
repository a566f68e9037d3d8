/*
 * Supplies the fragment's arguments bundle on demand, failing with IllegalStateException when the
 * fragment has none set.
 */
package com.lornelix.core.ui.profile.view.security

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException(
            "Fragment $fragment has null arguments",
        )
}

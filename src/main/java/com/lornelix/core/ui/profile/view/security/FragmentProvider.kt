/*
 * Wraps a fragment as a function that returns that same fragment each time.
 */
package com.lornelix.core.ui.profile.view.security

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

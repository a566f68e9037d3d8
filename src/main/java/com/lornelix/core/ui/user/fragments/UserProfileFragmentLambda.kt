/*
 * Returns the same fragment instance held at construction on every invoke, doing no other work.
 */
package com.lornelix.core.ui.user.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class UserProfileFragmentLambda constructor(
    @JvmField val fragment: Fragment
): Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}

/*
 * Supplies a fragment's arguments on demand.
 */
package com.lornelix.core.ui.user.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class UserProfileArgsLambda constructor(
    @JvmField val fragment: Fragment
): Lambda<Bundle>(0), () -> Bundle {
    /**
     * Arguments are read at each call; when they are absent, the thrown IllegalStateException
     * names the fragment.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

/*
 * Adapts the binding's static inflate method to a Kotlin three-argument function object, so it can
 * be stored or passed like a lambda.
 */
package com.lornelix.core.ui.profile.view.notify

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.NotifyFragmentBinding

/**
 * Lets NotifyFragmentBinding.inflate be passed where a three-argument inflater function is
 * expected.
 */
object NotifyBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, NotifyFragmentBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean,
    ): NotifyFragmentBinding {
        // All three arguments pass through unchanged, in the same order.
        return NotifyFragmentBinding.inflate(inflater, viewGroup, attachToParent)
    }
}

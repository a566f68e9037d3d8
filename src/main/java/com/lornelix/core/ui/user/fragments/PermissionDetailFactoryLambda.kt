/*
 * Chooses the view model factory: an owner exposing a default factory supplies it, and any other
 * owner defers to the fragment's default.
 */
package com.lornelix.core.ui.user.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Owner resolution is deferred; invoke always reads owner.value, so every call forces the Lazy.
 */
class PermissionDetailFactoryLambda constructor(
    @JvmField val fragment: Fragment,
    @JvmField val owner: Lazy<ViewModelStoreOwner>
): Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefers the owner's default factory, else the fragment's.
        val factory = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        return factory
    }
}

/*
 * Supplies the ViewModelProvider.Factory for creating view models, chosen at each call instead of
 * at construction.
 */
package com.lornelix.core.ui.profile.view.notify

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The first invoke forces the owner Lazy; an owner lacking HasDefaultViewModelProviderFactory,
 * such as a plain ViewModelStoreOwner, yields the fragment's factory.
 */
class FactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    // Prefers the owner's default factory and falls back to the fragment's.
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}

/*
 * Picks the ViewModelProvider.Factory for a view model: the owner's default factory when it has
 * one, otherwise the fragment's default factory.
 */
package com.lornelix.core.ui.profile.view.security

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    /**
     * Reading owner.value resolves the Lazy owner on the first call, not at construction.
     */
    override fun invoke(): ViewModelProvider.Factory = owner
        .value
        .let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory }
}

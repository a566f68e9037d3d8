/*
 * Supplies a ViewModel factory, preferring the default factory of a lazily resolved store owner
 * and otherwise using the fragment's own default factory.
 */
package com.lornelix.core.ui.user.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CamerasFragmentViewModelFactory(
    val fragment: Fragment,
    val ownerProducerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on the first call only, and later calls reuse
        // that owner.
        val backStackEntry = ownerProducerLazy.value

        return (backStackEntry as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }

}

/*
 * Supplies CreationExtras for view-model creation as a function object, so the choice among
 * sources is made at each call.
 */
package com.lornelix.core.ui.profile.view.notify

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * owner is read only when store is null or returns null, so its Lazy may never be resolved.
 */
class ExtrasProvider(
    private val store: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    // Explicit extras first, then the owner's defaults, else empty extras.
    override fun invoke(): CreationExtras =
        store?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

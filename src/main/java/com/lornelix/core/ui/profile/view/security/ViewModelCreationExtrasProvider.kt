/*
 * Resolves CreationExtras for view model creation, preferring the given producer, then the owner's
 * defaults, then empty extras.
 */
package com.lornelix.core.ui.profile.view.security

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * A null producer result also falls back; the Lazy owner is only read in that case.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner
        .value
        .let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
}

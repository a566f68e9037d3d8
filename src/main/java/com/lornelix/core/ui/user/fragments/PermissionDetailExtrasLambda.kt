/*
 * Produces the creation extras for a view model, taking a supplied producer's non-null result
 * first.
 */
package com.lornelix.core.ui.user.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Passing a null extrasProducer, or one returning null, makes invoke read owner.value, which
 * resolves that Lazy.
 */
class PermissionDetailExtrasLambda constructor(
    @JvmField val extrasProducer: (() -> CreationExtras?)?,
    @JvmField val owner: Lazy<ViewModelStoreOwner>
): Lambda<CreationExtras>(0), () -> CreationExtras {
    // Falls back to the owner's default extras, then to empty extras.
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}

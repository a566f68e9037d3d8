/*
 * Casts the producer's result to ViewModelStoreOwner on each call; null or any other type throws.
 */
package com.lornelix.core.ui.profile.view.security

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

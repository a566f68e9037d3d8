/*
 * Returns the view-model store of a lazily resolved owner; the first call resolves it.
 */
package com.lornelix.core.ui.profile.view.notify

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

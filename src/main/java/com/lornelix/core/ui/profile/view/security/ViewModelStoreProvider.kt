/*
 * Returns the ViewModelStore of the owner, resolving the Lazy owner the first time it is invoked.
 */
package com.lornelix.core.ui.profile.view.security

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

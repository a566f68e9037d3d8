/*
 * Calls the wrapped function on every invoke, so the owner is never cached here.
 */
package com.lornelix.core.ui.profile.view.notify

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val store: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = store.invoke()
}

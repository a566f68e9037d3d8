/*
 * Yields the ViewModelStore of a lazily resolved owner; the first invoke forces the Lazy, and
 * later calls reuse its cached value.
 */
package com.lornelix.core.ui.user.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class PermissionDetailStoreLambda constructor(
    @JvmField val owner: Lazy<ViewModelStoreOwner>
): Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

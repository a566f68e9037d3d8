/*
 * Wraps an owner-producing function as a zero-argument function object, calling it anew on every
 * invoke with no caching.
 */
package com.lornelix.core.ui.user.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class PermissionDetailOwnerLambda constructor(
    @JvmField val ownerProducer: () -> ViewModelStoreOwner
): Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

/*
 * Returns the ViewModelStore owned by a lazily resolved back stack entry, so ViewModels are scoped
 * to that entry rather than the fragment.
 */
package com.lornelix.core.ui.settings.bridge.view

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass

class ViewModelStoreProducer(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val viewModelClass: KClass<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading value resolves the entry on first use.
        return backStackEntry.value.viewModelStore
    }

}

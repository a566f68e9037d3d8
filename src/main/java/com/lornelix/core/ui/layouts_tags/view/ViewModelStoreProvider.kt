/*
 * Returns the activity's view-model store when invoked, so view models are held in that activity's
 * store.
 */
package com.lornelix.core.ui.layouts_tags.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

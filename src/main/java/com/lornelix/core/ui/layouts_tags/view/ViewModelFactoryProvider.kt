/*
 * Hands out the activity's default view-model factory whenever it is invoked.
 */
package com.lornelix.core.ui.layouts_tags.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity property is read on each call, not stored in this class.
        return activity.defaultViewModelProviderFactory
    }
}

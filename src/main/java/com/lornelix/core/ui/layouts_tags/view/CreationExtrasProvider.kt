/*
 * Supplies view-model creation extras, preferring a producer given by the caller.
 */
package com.lornelix.core.ui.layouts_tags.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Only a null producer selects the activity's default extras, because the producer itself
        // returns a non-null value.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

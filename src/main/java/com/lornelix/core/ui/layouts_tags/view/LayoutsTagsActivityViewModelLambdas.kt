package com.lornelix.core.ui.layouts_tags.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Each helper returns a lambda, so the activity property is read when the lambda runs, not when
 * the helper is called.
 */
fun ComponentActivity.defaultViewModelFactory(): () -> ViewModelProvider.Factory {
    return {
        defaultViewModelProviderFactory
    }
}

fun ComponentActivity.defaultViewModelStore(): () -> ViewModelStore {
    return {
        viewModelStore
    }
}

// Falls back to the activity's default extras when no producer is given or it yields null
fun ComponentActivity.defaultViewModelCreationExtras(
    extrasProducer: (() -> CreationExtras)?,
): () -> CreationExtras {
    return {
        extrasProducer?.invoke() ?: defaultViewModelCreationExtras
    }
}

/*
 * Extension helpers that build a ViewModelProvider.Factory from initializers and route creation
 * through the CreationExtras overload.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer as Initializer

@Suppress("UNUSED_PARAMETER")
fun ViewModelProvider.Factory.createFromClass(modelClass: Class<*>): ViewModel {
    // Always throws, so creation has to go through the CreationExtras overload instead.
    throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
}

// The extras are passed on to the create overload that takes CreationExtras.
@Suppress("UNUSED_PARAMETER")
fun ViewModelProvider.Factory.createWithExtras(modelClass: Class<*>, extras: CreationExtras): ViewModel {
    @Suppress("UNCHECKED_CAST")
    return this.create(modelClass as Class<ViewModel>, extras)
}

@Suppress("unused")
fun viewModelFactory(vararg intializers: Initializer<*>): ViewModelProvider.Factory {
    return ViewModelProvider.Factory.from(* intializers)
}

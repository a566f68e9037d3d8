package app.viewmodel.initializer

import app.viewmodel.ViewModel
import app.viewmodel.ViewModelProvider
import kotlin.reflect.KClass

@InitializerDsl
internal class InitializerBuilder {

    val initializers = mutableListOf<Initializer<*>>()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        // Adding the same class twice keeps both entries.
        initializers.add(Initializer(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        return InitializerViewModelFactory(* this.initializers.toTypedArray())
    }
}

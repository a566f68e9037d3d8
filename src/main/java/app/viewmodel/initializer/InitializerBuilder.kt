/*
 * Collects ViewModel initializers keyed by class through a DSL and turns them into a factory with
 * ViewModelProvider.Factory.from.
 */
package app.viewmodel.initializer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelFactoryDsl as InitializerDsl
import androidx.lifecycle.viewmodel.ViewModelInitializer as Initializer
import kotlin.reflect.KClass

@InitializerDsl
internal class InitializerBuilder {

    val initializers = mutableListOf<Initializer<*>>()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        // The KClass is unwrapped to its Java class, which the factory compares against the
        // requested model class.
        initializers.add(Initializer(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        return ViewModelProvider.Factory.from(* this.initializers.toTypedArray())
    }
}

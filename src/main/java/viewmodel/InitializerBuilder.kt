package viewmodel

import androidx.lifecycle.e0_2
import androidx.lifecycle.g0_2
import kotlin.reflect.KClass

class InitializerBuilder {
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T : e0_2> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    fun build(): g0_2.b_2 {
        // Order is kept, so for a repeated class the last added initializer is used.
        return InitializerFactory(*initializers.toTypedArray())
    }
}

package viewmodel

import androidx.lifecycle.e0_2

/**
 * Pairs a class with the lambda that builds instances of it.
 */
class ViewModelInitializer<T : e0_2>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)

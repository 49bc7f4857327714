package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A factory that creates ViewModels with the initializers declared for their classes.
 *
 * When several initializers are declared for the requested class, the last one is used.
 */
class InitializerFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.EmptyCreationExtras)

    @Suppress("UNCHECKED_CAST", "UPPER_BOUND_VIOLATED")
    fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // No break: later matches overwrite earlier ones, so the last initializer for the class
        // wins.
        for (initializer in initializers) {
            // Exact class match only; subclasses and superclasses of modelClass do not match.
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }

}

/*
 * Collects one creator lambda per view model class and builds a factory from a copy of them, so
 * later additions leave factories already built unchanged. Registering the same class twice throws
 * IllegalArgumentException.
 */
package app.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryBuilder {
    private val providers = mutableMapOf<Class<out ViewModel>, () -> ViewModel>()

    fun <T : ViewModel> addProvider(clazz: Class<T>, provider: () -> T): ViewModelFactoryBuilder {
        if (providers.containsKey(clazz)) {
            throw IllegalArgumentException("ViewModel provider already exists for ${clazz.canonicalName}")
        }
        providers[clazz] = provider
        return this
    }

    fun build(): ViewModelProvider.Factory {
        return MapViewModelFactory(providers.toMap())
    }
}

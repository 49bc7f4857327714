package app.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class MapViewModelFactory(private val creators: Map<Class<out ViewModel>, () -> ViewModel>) : ViewModelProvider.Factory {
    /**
     * Creates a new instance of the given `Class`.
     *
     *
     *
     * @param modelClass a `Class` whose instance is requested
     * @param T       The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup is by exact class, so an unregistered subclass throws; cast fails if the creator
        // returns another type.
        return creators[modelClass]?.let { modelClass.cast(it.invoke()) }
                ?: throw IllegalArgumentException("Unsupported ViewModel type: $modelClass")
    }
}

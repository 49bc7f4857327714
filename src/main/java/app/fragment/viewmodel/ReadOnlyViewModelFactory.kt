/*
 * Factory that throws on every create call, so a provider using it returns only view models
 * already in its store.
 */
package app.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ReadOnlyViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw IllegalStateException(
            "Attempted to obtain a view model for class: ${modelClass.canonicalName} in a read only context.")
    }
}

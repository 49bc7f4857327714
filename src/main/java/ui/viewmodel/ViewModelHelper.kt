package ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

private fun <VM : ViewModel> resolveViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    javaClass: Class<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    // Factory choice order: an explicit factory wins, then the owner's default factory, else a
    // provider built from the owner alone.
    val factory = when {
        factory != null -> ViewModelProvider(
            store = viewModelStoreOwner.viewModelStore,
            factory = factory,
            defaultCreationExtras = extras
        )
        viewModelStoreOwner is HasDefaultViewModelProviderFactory -> ViewModelProvider(
            store = viewModelStoreOwner.viewModelStore,
            factory = viewModelStoreOwner.defaultViewModelProviderFactory,
            defaultCreationExtras = extras
        )
        else -> ViewModelProvider(viewModelStoreOwner)
    }

    // With a key, instances of the same class can sit side by side in one store under different
    // keys. Without one, the provider uses its class-based default key, so repeated calls return
    // the same instance.
    return if (key != null) {
        factory.get(key, javaClass)
    } else {
        factory.get(javaClass)
    }
}

/**
 * Composable that returns an existing [ViewModel] or creates a new one bound to the given
 * [ViewModelStoreOwner].
 *
 * @param modelClass The class of the [ViewModel] to create an instance of it if it is not
 * present.
 * @param viewModelStoreOwner The owner of the [ViewModel] that controls the scope
 * of its lifetime.
 * @param key The key to use to identify the [ViewModel].
 * @param factory The [ViewModelProvider.Factory] to create an instance of [VM] if it is not present.
 * @param extras The [CreationExtras] used when the [ViewModel] is created.
 *
 * @return A ViewModel that is an instance of the given type [VM].
 */
@Composable
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via " +
                "LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        // Owners with a default factory also supply default extras. Any other owner gets empty
        // extras.
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
): VM {
    return resolveViewModel(viewModelStoreOwner, modelClass, key, factory, extras)
}

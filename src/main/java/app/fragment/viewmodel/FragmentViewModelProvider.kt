/*
 * Finds a fragment for an identifier through the subclass's findFragment, then reads view models
 * from that fragment's ViewModelStore. One ViewModelHolder is cached per store and dropped when
 * the fragment reaches ON_DESTROY. getViewModel returns null when no fragment matches. The
 * holder's factory throws, so asking for a class the store lacks throws IllegalStateException.
 */
package app.fragment.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

sealed class FragmentViewModelProvider<I>(protected val fragmentManager: FragmentManager) {
    private val holders: MutableMap<ViewModelStore, ViewModelHolder> = mutableMapOf()

    private fun holderFor(identifier: I): ViewModelHolder? {
        val fragment = findFragment(identifier) ?: return null
        // Holders are keyed by the fragment's store, so repeated lookups reuse one holder; the
        // holder goes when its fragment is destroyed.
        val store = fragment.viewModelStore
        return holders.getOrPut(store) {
            // This runs only when a holder is first created, so each store registers exactly one
            // removal observer.
            fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) holders.remove(store)
            })
            ViewModelHolder(store)
        }
    }

    fun <T : ViewModel> getViewModel(identifier: I, clazz: Class<T>): T? {
        return holderFor(identifier)?.get(clazz)
    }

    protected abstract fun findFragment(identifier: I): Fragment?
}

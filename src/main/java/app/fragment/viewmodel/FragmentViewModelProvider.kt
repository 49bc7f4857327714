package app.fragment.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel

sealed class FragmentViewModelProvider<I>(protected val fragmentManager: FragmentManager) {
    private val holders: MutableMap<Int, ViewModelHolder> = mutableMapOf()

    private fun holderFor(identifier: I): ViewModelHolder? {
        val fragment = findFragment(identifier) ?: return null
        // Holders are keyed by the fragment's store, so repeated lookups reuse one holder.
        return holders.getOrPut(fragment.viewModelStore.hashCode()) {
            ViewModelHolder(fragment.viewModelStore)
        }
    }

    fun <T : ViewModel> getViewModel(identifier: I, clazz: Class<T>): T? {
        // Null when no fragment matches; a model absent from the store throws instead of being
        // created.
        return holderFor(identifier)?.get(clazz)
    }

    protected abstract fun findFragment(identifier: I): Fragment?
}

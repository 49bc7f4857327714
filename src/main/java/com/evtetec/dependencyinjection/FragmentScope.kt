package com.evtetec.dependencyinjection

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Provides the instances owned by or related to a [Fragment]
 *
 * @param fragment related [Fragment] from which the instances are provided
 */
abstract class FragmentScope<T : Fragment>(private val fragment: T) {
    /**
     * Provides the Fragment's arguments, or an empty bundle if it has none
     */
    open fun getArguments(): Bundle = fragment.arguments ?: Bundle.EMPTY

    /**
     * Provides the Fragment's child FragmentManager
     */
    open fun getChildFragmentManager(): FragmentManager =
        fragment.childFragmentManager

    /**
     * Provides the hosted fragment
     */
    open fun getFragment(): Fragment = fragment

    /**
     * Provides the Fragment's `SavedStateRegistry`
     */
    open fun getSavedStateRegistry(): SavedStateRegistry = fragment.savedStateRegistry

    /**
     * Provides the Fragment as `ViewModelStoreOwner`
     */
    open fun getViewModelStoreOwner(): ViewModelStoreOwner = fragment
}

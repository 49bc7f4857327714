package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviToolbarFragment

/**
 * Provides a fragment specific instance of [MviToolbarFragment].
 */
abstract class MviToolbarFragmentModule<T : MviToolbarFragment<*>>(fragment: T) :
    FragmentScope<T>(fragment) {

    /**
     * Exposes the typed fragment under the wildcard type that FragmentHelperModule takes.
     */
    fun asToolbarFragment(fragment: T): MviToolbarFragment<*> {
        return fragment
    }
}

/*
 * Resolves an identifier by mapping it to a tag and asking the fragment manager for the fragment
 * with that tag. It returns null if no fragment has that tag.
 */
package app.fragment.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class TagFragmentProvider<T>(fragmentManager: FragmentManager,
                             private val tagMapping: (T) -> String) : FragmentViewModelProvider<T>(fragmentManager) {

    override fun findFragment(identifier: T): Fragment? {
        val tag = tagMapping(identifier)
        return fragmentManager.findFragmentByTag(tag)
    }
}

/*
 * Resolves an identifier to the first fragment in the manager's current fragment list for which
 * the predicate returns true, or to null if none does. When several fragments match, list order
 * decides which one wins.
 */
package app.fragment.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class PredicateFragmentProvider<T>(fragmentManager: FragmentManager,
                                   private val predicate: (Fragment, T) -> Boolean) : FragmentViewModelProvider<T>(fragmentManager) {

    override fun findFragment(identifier: T): Fragment? {
        val fragments = fragmentManager.fragments
        for (fragment in fragments) {
            if (predicate(fragment, identifier)) {
                return fragment
            }
        }
        return null
    }
}

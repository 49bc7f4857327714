/*
 * Returns a new BrowseLandingFragment for every placeholder navigation target, and the arguments
 * themselves are not used.
 */
package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.FragmentArguments
import com.evtetec.navigation.PlaceholderFragmentNavigator
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment

internal class BrowseLandingFragmentNavigator : PlaceholderFragmentNavigator {

    override fun createFragment(arguments: FragmentArguments.Placeholder): Fragment {
        return BrowseLandingFragment()
    }
}

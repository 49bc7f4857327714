/*
 * Returns a new LibraryFragment for every blank navigation target, and nothing from the arguments
 * is used.
 */
package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.library.torsarex.LibraryFragment
import com.evtetec.navigation.BlankFragmentNavigator
import com.evtetec.navigation.FragmentArguments

class LibraryFragmentNavigator : BlankFragmentNavigator {

    override fun createFragment(arguments: FragmentArguments.Blank): Fragment {
        return LibraryFragment()
    }
}

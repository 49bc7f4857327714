/*
 * Creates the view menu screen for a view menu target, and only the arguments' viewOptions are
 * forwarded to the newInstance factory.
 */
package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.FragmentArguments
import com.evtetec.navigation.ViewMenuFragmentNavigator
import app.viewmenu.fragment.newInstance

class SectionFragmentNavigator : ViewMenuFragmentNavigator {

    override fun createFragment(arguments: FragmentArguments.ViewMenu): Fragment {
        return newInstance(viewOptions = arguments.viewOptions)
    }
}

/*
 * Creates the sort menu screen for a sort menu target by handing only the arguments' sortOptions
 * to the create factory.
 */
package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.FragmentArguments
import com.evtetec.navigation.SortMenuFragmentNavigator
import app.sortmenu.create

class ContentListNavigator : SortMenuFragmentNavigator {

    override fun createFragment(arguments: FragmentArguments.SortMenu): Fragment {
        return create(arguments.sortOptions)
    }
}

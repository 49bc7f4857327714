/*
 * Creates the filter menu screen for a filter menu target by passing only the arguments' filters
 * to FilterMenuFragmentFactory.create.
 */
package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.FilterMenuFragmentNavigator
import com.evtetec.navigation.FragmentArguments
import filter.datepicker.FilterMenuFragmentFactory

class ItemFragmentNavigator : FilterMenuFragmentNavigator {

    override fun createFragment(arguments: FragmentArguments.FilterMenu): Fragment {
        return FilterMenuFragmentFactory.create(arguments.filters)
    }
}

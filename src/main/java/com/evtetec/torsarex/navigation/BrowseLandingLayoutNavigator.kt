/*
 * Builds the browse landing layout screen for an entity layout target and passes on only the
 * arguments' id. The created value is typed as FilterMenuViewStateBase.
 */
package com.evtetec.torsarex.navigation

import filtermenu.state.FilterMenuViewStateBase
import com.evtetec.cuento.layout.browse.createBrowseLandingLayoutFragment
import com.evtetec.navigation.EntityLayoutFragmentNavigator
import com.evtetec.navigation.FragmentArguments

class BrowseLandingLayoutNavigator : EntityLayoutFragmentNavigator {

    override fun createFragment(arguments: FragmentArguments.EntityLayout): FilterMenuViewStateBase {
        return createBrowseLandingLayoutFragment(arguments.id)
    }
}

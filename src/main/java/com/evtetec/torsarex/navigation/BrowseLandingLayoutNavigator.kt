package com.evtetec.torsarex.navigation

import browselayout.BrowseLayoutItem
import com.evtetec.cuento.layout.browse.createBrowseLandingLayoutFragment
import com.evtetec.navigation.EntityLayoutFragmentNavigator
import com.evtetec.navigation.FragmentArguments

class BrowseLandingLayoutNavigator : EntityLayoutFragmentNavigator {

    /**
     * Only the entity id is read from the arguments; no other field affects the layout.
     */
    override fun createLayout(arguments: FragmentArguments.EntityLayout): BrowseLayoutItem {
        return createBrowseLandingLayoutFragment(arguments.id)
    }
}

/*
 * Creates the magazine feed layout screen for an entity layout screen target. Only the arguments'
 * id is passed on, and any other fields go unused.
 */
package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.cuento.layout.magazine.feed.createMagazineFeedLayoutFragment
import com.evtetec.navigation.EntityLayoutScreenNavigator
import com.evtetec.navigation.FragmentArguments

class MagazineFeedNavigator : EntityLayoutScreenNavigator {

    override fun createFragment(arguments: FragmentArguments.EntityLayout): Fragment {
        return createMagazineFeedLayoutFragment(id = arguments.id)
    }
}

/*
 * Creates the library layout screen for an unspecified target. It ignores the arguments and always
 * passes the same fixed IdIdentifier, and the result is typed as DefaultContentItem.
 */
package com.evtetec.torsarex.navigation

import base.DefaultContentItem
import com.evtetec.cuento.layout.library.createLibraryLayoutFragment
import com.evtetec.navigation.FragmentArguments
import com.evtetec.navigation.UnspecifiedFragmentNavigator
import ui.layout.LayoutIdentifier

class LibraryLayoutNavigator : UnspecifiedFragmentNavigator {

    override fun createFragment(arguments: FragmentArguments.Unspecified): DefaultContentItem {
        return createLibraryLayoutFragment(layoutIdentifier = LayoutIdentifier.IdIdentifier(""))
    }
}

package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.EntityLayoutSectionNavigator
import com.evtetec.navigation.FragmentArguments
import ui.layout.newInstance
import ui.layout.LayoutIdentifier

class ContentFragmentNavigator : EntityLayoutSectionNavigator {

    /**
     * The raw id is wrapped as an IdIdentifier, and focusedComponentId is passed through as it
     * is.
     */
    override fun createFragment(arguments: FragmentArguments.EntityLayout): Fragment {
        return newInstance(
                layoutIdentifier = LayoutIdentifier.IdIdentifier(arguments.id),
                focusedComponentId = arguments.focusedComponentId
            )
    }
}

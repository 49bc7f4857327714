package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.EntityLayoutSectionNavigator
import com.evtetec.navigation.FragmentArguments
import ui.layout.LayoutFragments
import ui.layout.LayoutIdentifier

class ContentFragmentNavigator : EntityLayoutSectionNavigator {

    /**
     * The raw id is wrapped as an IdIdentifier, and focusedComponentId is passed through as
     * layoutSectionIdFocus.
     */
    override fun createFragment(arguments: FragmentArguments.EntityLayout): Fragment {
        return LayoutFragments
            .newInstance(
                idIdentifier = LayoutIdentifier.IdIdentifier(arguments.id),
                layoutSectionIdFocus = arguments.focusedComponentId
            )
    }
}

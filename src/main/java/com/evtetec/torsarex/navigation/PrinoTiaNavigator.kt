/*
 * Creates the screen for a PrinoTia target by passing the arguments' sectionContent,
 * prismContentConfiguration and focusedComponentId unchanged, under the same names, to the
 * newInstance factory.
 */
package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.prinotia.newInstance
import com.evtetec.navigation.PrinoTiaFragmentNavigator
import com.evtetec.navigation.FragmentArguments

class PrinoTiaNavigator : PrinoTiaFragmentNavigator {

    override fun createFragment(arguments: FragmentArguments.PrinoTia): Fragment {
        return newInstance(
            sectionContent = arguments.sectionContent,
            prismContentConfiguration = arguments.prismContentConfiguration,
            focusedComponentId = arguments.focusedComponentId
        )
    }
}

/*
 * Exposes eleven navigators, one accessor each, from an instance that Builder.build() yields, and
 * ApplicationModule.provideNavigationSubcomponent calls that. Accessor names do not follow the
 * navigator types: navigationTransitions returns GarrazoFragmentNavigator and navigationRouter
 * returns FilterMenuFragmentNavigator, so choose an accessor by its return type.
 */
package com.evtetec.torsarex.application.injection

import com.evtetec.navigation.PrinoTiaFragmentNavigator
import com.evtetec.navigation.EntityLayoutFragmentNavigator
import com.evtetec.navigation.EntityLayoutScreenNavigator
import com.evtetec.navigation.EntityLayoutSectionNavigator
import com.evtetec.navigation.FilterMenuFragmentNavigator
import com.evtetec.navigation.PlaceholderFragmentNavigator
import com.evtetec.navigation.GarrazoFragmentNavigator
import com.evtetec.navigation.BlankFragmentNavigator
import com.evtetec.navigation.SortMenuFragmentNavigator
import com.evtetec.navigation.UnspecifiedFragmentNavigator
import com.evtetec.navigation.ViewMenuFragmentNavigator

interface NavigationSubcomponent {
    fun navigationTransitions(): GarrazoFragmentNavigator

    fun navigationRouter(): FilterMenuFragmentNavigator

    fun navigationController(): SortMenuFragmentNavigator

    fun navigationGraph(): UnspecifiedFragmentNavigator

    fun navigationEvents(): PrinoTiaFragmentNavigator

    fun navigationState(): PlaceholderFragmentNavigator

    fun navigationHistory(): EntityLayoutFragmentNavigator

    fun navigationSession(): BlankFragmentNavigator

    fun navigationStack(): ViewMenuFragmentNavigator

    /**
     * This accessor and navigationLinks return the screen-level and section-level entity-layout
     * navigators, which are separate from the fragment-level one that navigationHistory returns.
     */
    fun navigationTabs(): EntityLayoutScreenNavigator

    fun navigationLinks(): EntityLayoutSectionNavigator

    interface Builder {
        fun build(): NavigationSubcomponent
    }
}

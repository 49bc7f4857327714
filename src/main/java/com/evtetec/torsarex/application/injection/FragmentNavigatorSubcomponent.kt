/*
 * Yields a PaywallActivityNavigator for a fragment; its builder needs a
 * FragmentNavigatorDependencies passed to module before build.
 */
package com.evtetec.torsarex.application.injection

import com.evtetec.navigation.PaywallActivityNavigator

interface FragmentNavigatorSubcomponent {

    fun paywallActivityNavigator(): PaywallActivityNavigator

    interface PrinoTiaComponentBuilder {
        fun module(module: FragmentNavigatorDependencies): PrinoTiaComponentBuilder
        fun build(): FragmentNavigatorSubcomponent
    }
}

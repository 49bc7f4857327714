/*
 * Builds a component for one fragment by wrapping it in a BrowseLandingFragmentModule and adding
 * the host-supplied dependencies. build() is called last on the same builder chain.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment

internal class BrowseLandingComponentFactory {

    fun createComponent(
        builder: BrowseLandingComponent.BrowseLandingComponentBuilder,
        fragment: BrowseLandingFragment,
        dependencies: BrowseLandingDependencies
    ): BrowseLandingComponent {
        return builder.fragmentModule(BrowseLandingFragmentModule(fragment)).dependencies(dependencies).build()
    }
}

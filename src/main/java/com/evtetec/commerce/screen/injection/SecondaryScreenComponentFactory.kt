package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import screen.ScreenFragment

/**
 *  Factory for providing access to create and inject dependencies for [ScreenFragment]
 */
class SecondaryScreenComponentFactory {

    /**
     * Create a [SecondaryScreenComponent] and inject it's dependency
     *
     * @param builder [SecondaryScreenComponent.Builder]
     * @param fragment [ScreenFragment]
     * @param containerDependencies [CommerceContainerDependencies]
     *
     * @return [SecondaryScreenComponent]
     */
    fun createSecondaryScreenComponent(
        builder: SecondaryScreenComponent.Builder,
        fragment: ScreenFragment,
        containerDependencies: CommerceContainerDependencies
    ): SecondaryScreenComponent {
        // Each call wraps the ScreenFragment in a new SecondaryScreenFragmentModule, so the
        // component built here is tied to that fragment instance.
        return builder
            .withModule(SecondaryScreenFragmentModule(fragment))
            .withContainerDependencies(containerDependencies)
            .build()
    }
}

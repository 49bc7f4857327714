package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import screen.BottomSheetScreenFragment

/**
 * A [ScreenComponentFactory] responsible to provide access to create and inject dependencies for
 * [BottomSheetScreenFragment]
 */
class ScreenComponentFactory {
    /**
     * Create a [ScreenComponent] and inject it's dependencies
     *
     * @param builder [ScreenComponent.Builder]
     * @param fragment [BottomSheetScreenFragment]
     * @param commerceContainerDependencies [CommerceContainerDependencies]
     *
     * @return [ScreenComponent]
     */
    fun createScreenComponent(
        builder: ScreenComponent.Builder,
        fragment: BottomSheetScreenFragment,
        commerceContainerDependencies: CommerceContainerDependencies
    ): ScreenComponent {
        // Each call wraps the fragment in a new ScreenFragmentModule, so the built component is
        // tied to this fragment instance and its container dependencies.
        return builder
            .withModule(ScreenFragmentModule(fragment))
            .withContainerDependencies(commerceContainerDependencies)
            .build()
    }
}

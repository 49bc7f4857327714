package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.commerce.screen.viewmodel.ScreenViewState
import com.evtetec.dependencyinjection.MviComponent

/**
 * The [SecondaryScreenComponent] for the Commerce framework.
 */
abstract class SecondaryScreenComponent : MviComponent<ScreenIntent, ScreenViewState>() {
    /**
     * Builder interface for the secondary screen component
     */
    interface Builder {

        /**
         * Set the [SecondaryScreenFragmentModule] instance
         *
         * @param module [SecondaryScreenFragmentModule]
         *
         * @return [SecondaryScreenComponent.Builder]
         */
        fun withModule(module: SecondaryScreenFragmentModule): Builder

        /**
         * Set a [CommerceContainerDependencies] instance
         *
         * @param containerDependencies [CommerceContainerDependencies]
         *
         * @return [SecondaryScreenComponent.Builder]
         */
        fun withContainerDependencies(
            containerDependencies: CommerceContainerDependencies
        ): Builder

        /**
         * Build the secondary screen component
         *
         * @return [SecondaryScreenComponent]
         */
        fun build(): SecondaryScreenComponent
    }
}

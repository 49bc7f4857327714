package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.commerce.screen.viewmodel.ScreenViewState
import com.evtetec.dependencyinjection.MviComponent

/**
 * The [ScreenComponent] for the Commerce framework.
 */
abstract class ScreenComponent : MviComponent<ScreenIntent, ScreenViewState>() {
    /**
     * Builder interface for the screen component
     */
    interface Builder {

        /**
         * Set the [ScreenFragmentModule] instance
         *
         * @param module [ScreenFragmentModule]
         *
         * @return [ScreenComponent.Builder]
         */
        fun withModule(module: ScreenFragmentModule): Builder

        /**
         * Set a [CommerceContainerDependencies] instance
         *
         * @param containerDependencies [CommerceContainerDependencies]
         *
         * @return [ScreenComponent.Builder]
         */
        fun withContainerDependencies(
            containerDependencies: CommerceContainerDependencies
        ): Builder

        /**
         * Build the screen component
         *
         * @return [ScreenComponent]
         */
        fun build(): ScreenComponent
    }
}

package com.evtetec.commerce.container.injection

/**
 * Subcomponent for any injectable objects in the [CommerceContainerFragment].
 */
abstract class CommerceContainerFragmentSubcomponent : CommerceContainerSubcomponent() {

    /**
     * Builder for [CommerceContainerFragmentSubcomponent].
     */
    interface Builder {
        /**
         * Adds [CommerceContainerDependencies] to the subcomponent.
         */
        fun withDependencies(commerceContainerDependencies: CommerceContainerDependencies): Builder

        /**
         * Adds [CommerceContainerFragmentScope] to the subcomponent.
         */
        fun withModule(module: CommerceContainerFragmentScope): Builder

        /**
         * Builds the subcomponent.
         */
        fun build(): CommerceContainerFragmentSubcomponent
    }
}

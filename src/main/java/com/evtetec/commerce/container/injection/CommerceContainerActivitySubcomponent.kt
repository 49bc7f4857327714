package com.evtetec.commerce.container.injection

/**
 * Subcomponent for any injectable objects in the commerce container, built without a fragment.
 */
abstract class CommerceContainerActivitySubcomponent : CommerceContainerSubcomponent() {

    /**
     * Builder for [CommerceContainerActivitySubcomponent].
     */
    interface Builder {
        /**
         * Adds [CommerceContainerDependencies] to the subcomponent.
         */
        fun withDependencies(commerceContainerDependencies: CommerceContainerDependencies): Builder

        /**
         * Builds the subcomponent.
         */
        fun build(): CommerceContainerActivitySubcomponent
    }
}

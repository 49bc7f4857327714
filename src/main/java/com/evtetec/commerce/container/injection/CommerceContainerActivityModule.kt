/*
 * Exposes the activity-built subcomponent as the shared CommerceContainerSubcomponent type, and
 * builds it by giving the builder its CommerceContainerDependencies before calling build, so no
 * fragment or fragment scope takes part.
 */
package com.evtetec.commerce.container.injection

/**
 * Provides dependencies for [CommerceContainerSubcomponent].
 */
class CommerceContainerActivityModule {

    /**
     * Gets subcomponent from [CommerceContainerActivitySubcomponent].
     */
    fun provideActivitySubcomponent(
        subcomponent: CommerceContainerActivitySubcomponent
    ): CommerceContainerSubcomponent = subcomponent

    /**
     * Builds subcomponent from [CommerceContainerActivitySubcomponent.Builder].
     */
    fun buildActivitySubcomponent(
        builder: CommerceContainerActivitySubcomponent.Builder,
        commerceContainerDependencies: CommerceContainerDependencies
    ): CommerceContainerActivitySubcomponent {
        // The dependencies are set on the builder before build runs, so the built subcomponent
        // already holds them.
        return builder
            .withDependencies(commerceContainerDependencies)
            .build()
    }
}

/*
 * Dagger module that supplies one AssociatedEntityStoreRegistry per KatmandoScope component. The
 * registry needs no arguments, and every consumer in that scope shares the same instance.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry

import dagger.Module
import dagger.Provides

/**
 * Provides functionality to allow for associating entities together
 *
 */
@Module
class AssociatedEntityModule {

    @KatmandoScope
    @Provides
    fun provideAssociatedEntityStoreRegistry(): AssociatedEntityStoreRegistry = AssociatedEntityStoreRegistry()
}

package com.evtetec.torsarex.application.injection.service

import com.evtetec.model.core.ContentEntity
import dagger.Module
import dagger.Provides
import hs.p_2

@Module
class EntitySetModule {

    /**
     * Unscoped, so every request gets the result of a fresh p_2.i0() call.
     */
    @Provides
    fun provideEmptyEntitySetStream(): p_2<Set<ContentEntity>> = p_2.i0()
}

package com.evtetec.torsarex.application.injection.service

import com.evtetec.model.core.QueryParameter as ContentEntity
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class EntitySetModule {

    /**
     * Unscoped, so every request gets the result of a fresh Observable.empty() call.
     */
    @Provides
    fun provideEmptyEntitySetStream(): Observable<Set<ContentEntity>> = Observable.empty()
}

/*
 * Dagger subcomponent built on EntitySetModule. Its entitySetStream returns that module's unscoped
 * Observable of ContentEntity sets.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.model.core.QueryParameter as ContentEntity
import dagger.Subcomponent
import io.reactivex.Observable

@Subcomponent(modules = [EntitySetModule::class])
interface EntitySetProvider {
    interface Factory {
        fun create(): EntitySetProvider
    }

    fun entitySetStream(): Observable<Set<ContentEntity>>
}

/*
 * Provides a ComponentPersonalizationRepository that performs no personalization work: all six
 * overrides read none of their component or reference arguments and return the Empty helper
 * matching their reactive type.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.EntityRef.EntityReference
import com.evtetec.model.core.FollowUpdates
import com.evtetec.prism.card.ComponentData
import reactive.Empty

/**
 * A ComponentPersonalizationRepository that does nothing.
 *
 * Useful for when a component personalization repository wants to be instantiated but is not
 * necessary.
 */
class NoOpPersonalizationRepository : ComponentPersonalizationRepository {
    override fun loadCardActions(componentData: ComponentData<*>): io.reactivex.Completable = Empty.completable()

    override fun loadReferenceActions(reference: EntityReference<*>): io.reactivex.Completable = Empty.completable()

    override fun observeContent(): io.reactivex.Observable<FollowUpdates> = Empty.observable()

    override fun removeReference(reference: EntityReference<*>): io.reactivex.Completable = Empty.completable()

    /**
     * Unlike AlwaysFalseAdSlotPolicy, which answers with Single.just(false), the saved check
     * returns Empty.single(), so no fixed boolean is built here for the component.
     */
    override fun isComponentSaved(componentData: ComponentData<*>): io.reactivex.Single<Boolean> = Empty.single()

    override fun toggleComponent(componentData: ComponentData<*>): io.reactivex.Completable = Empty.completable()
}

/*
 * Contract for personalizing components: reference actions load or are removed by EntityReference,
 * card actions load by component data, and toggleComponent and isComponentSaved act on the same
 * component data, the latter answering with one Boolean. observeContent streams FollowUpdates
 * separately from these calls.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.FollowUpdates
import com.evtetec.prism.card.ComponentData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ComponentPersonalizationRepository {
    fun loadReferenceActions(reference: EntityRef.EntityReference<*>): Completable
    fun removeReference(reference: EntityRef.EntityReference<*>): Completable
    fun loadCardActions(componentData: ComponentData<*>): Completable
    fun observeContent(): Observable<FollowUpdates>
    fun toggleComponent(componentData: ComponentData<*>): Completable
    fun isComponentSaved(componentData: ComponentData<*>): Single<Boolean>
}

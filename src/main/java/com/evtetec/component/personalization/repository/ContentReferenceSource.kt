package com.evtetec.component.personalization.repository

import com.evtetec.model.core.EntityRef.EntityInstance
import com.evtetec.model.core.EntityRef.EntityReference
import com.evtetec.model.core.Identifiable

/**
 * Generic interface data source for retrieving [Identifiable] implementations, by reference.
 *
 */
interface ContentReferenceSource {

    /**
     * Retrieve the [Identifiable] model based on the [EntityReference].
     */
    fun <T : Identifiable> observeContent(reference: EntityReference<T>): io.reactivex.Maybe<EntityInstance<T>>
}

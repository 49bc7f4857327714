package com.evtetec.component.personalization.repository

import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.PersonalizationUpdate
import com.evtetec.prism.card.ComponentData
import hs.a_2
import hs.p_2
import hs.w_2

/**
 * Personalization operations keyed either by an entity reference or by a card's component data.
 */
interface ComponentPersonalizationRepository {
    fun loadReferenceActions(reference: EntityRef.EntityReference<*>): a_2
    fun removeReference(reference: EntityRef.EntityReference<*>): a_2
    fun loadCardActions(componentData: ComponentData<*>): a_2
    fun observeContent(): p_2<PersonalizationUpdate>
    fun toggleComponent(componentData: ComponentData<*>): a_2
    fun isComponentSaved(componentData: ComponentData<*>): w_2<Boolean>
}

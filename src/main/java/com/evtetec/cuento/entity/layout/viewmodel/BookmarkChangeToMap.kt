/*
 * Turns a list of bookmark changes, each a content reference with its transform, into one
 * personalization update action keyed by content reference.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import personalization.PersonalizationAction
import com.evtetec.model.core.EntityRef.EntityReference
import com.evtetec.prism.card.personalization.Personalization

internal object BookmarkChangeToMap : (List<Pair<EntityReference<*>, (Personalization) -> Personalization>>) -> EntityLayoutAction {

    override fun invoke(bookmarkChange: List<Pair<EntityReference<*>, (Personalization) -> Personalization>>): EntityLayoutAction =
        EntityLayoutAction.PersonalizationUpdate(bookmarkChange.associate {
            // If two pairs share a reference, associate keeps the later pair's transform.
            PersonalizationAction.ContentReferenceKey(it.first) to it.second
        })
}

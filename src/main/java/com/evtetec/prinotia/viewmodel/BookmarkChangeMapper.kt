/*
 * Folds a list of per-entity bookmark changes into a single personalization update action whose
 * entries are keyed by content reference.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization
import kotlin.Pair
import personalization.PersonalizationAction

internal object BookmarkChangeMapper :
    (List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>) -> FeedAction {

    override fun invoke(bookmarkChange: List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>): FeedAction {
        // When keys compare equal, associate keeps the last pair, so an earlier update function
        // for the same reference is lost, and an empty list gives an empty map.
        val change: Map<PersonalizationAction, (Personalization) -> Personalization> = bookmarkChange.associate { PersonalizationAction.ContentReferenceKey(it.first) to it.second }
        return FeedAction.PersonalizationUpdate(change)
    }
}

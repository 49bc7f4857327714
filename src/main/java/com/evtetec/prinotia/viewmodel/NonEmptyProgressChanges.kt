/*
 * Predicate that is true only for a non-empty list of progress changes, each pairing an entity
 * reference with a personalization transform.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization

internal object NonEmptyProgressChanges :
    (List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>) -> Boolean {

    override fun invoke(it: List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>): Boolean =
        it.isNotEmpty()

}

/*
 * Returns true only when a bookmark change list holds at least one reference-and-transform pair;
 * an empty list yields false.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.core.EntityRef.EntityReference
import com.evtetec.prism.card.personalization.Personalization

internal object NonEmptyCheck : (List<Pair<EntityReference<*>, (Personalization) -> Personalization>>) -> Boolean {

    override fun invoke(bookmarkChange: List<Pair<EntityReference<*>, (Personalization) -> Personalization>>): Boolean =
        bookmarkChange.isNotEmpty()
}

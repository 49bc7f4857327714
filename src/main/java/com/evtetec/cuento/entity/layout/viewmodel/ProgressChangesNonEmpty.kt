/*
 * Returns true only when the list of progress changes holds at least one reference-and-transform
 * pair, and false for an empty list.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization

internal object ProgressChangesNonEmpty : Function1<List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>, Boolean> {
    override fun invoke(it: List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>): Boolean = it.isNotEmpty()
}

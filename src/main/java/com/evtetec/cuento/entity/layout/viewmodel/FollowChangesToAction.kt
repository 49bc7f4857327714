/*
 * Folds a list of follow changes into one PersonalizationUpdate whose map keys a Follow action for
 * each reference to its transform; because associate is used, a later pair with an equal key
 * replaces the earlier one.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import personalization.PersonalizationAction
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization

internal object FollowChangesToAction : Function1<List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>, EntityLayoutAction> {
    override fun invoke(followChange: List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>): EntityLayoutAction =
        EntityLayoutAction.PersonalizationUpdate(
            followChange.associate { PersonalizationAction.Follow(it.first) to it.second }
        )
}

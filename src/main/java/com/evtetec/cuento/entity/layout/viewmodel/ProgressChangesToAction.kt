/*
 * Folds progress changes into one PersonalizationUpdate whose map keys a Progress action for each
 * reference to its transform; with associate, if two Progress keys are equal, the later pair's
 * transform is kept.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import personalization.PersonalizationAction
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization

internal object ProgressChangesToAction : Function1<List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>, EntityLayoutAction> {
    override fun invoke(progressChanges: List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>): EntityLayoutAction =
        EntityLayoutAction.PersonalizationUpdate(
            progressChanges.associate { PersonalizationAction.Progress(it.first) to it.second }
        )
}

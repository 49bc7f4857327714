/*
 * Collapses a list of reference and transform pairs into one progress-keyed personalization
 * update.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization
import personalization.PersonalizationAction

/**
 * Converts a list of progress changes into one personalization update keyed by progress action
 */
internal object ProgressChangesToMap :
    (List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>) -> FeedAction {

    /**
     * associateBy keeps the last transform for equal keys: [(a, f), (a, g)] gives Progress(a) to
     * g, and an empty list gives an empty map.
     */
    override fun invoke(progressChanges: List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>): FeedAction =
        FeedAction.PersonalizationUpdate(
            progressChanges.associateBy(
                { PersonalizationAction.Progress(contentReference = it.first) },
                { it.second }
            )
        )

}

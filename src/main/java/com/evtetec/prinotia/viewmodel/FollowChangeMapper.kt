package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization
import personalization.PersonalizationAction

/**
 * Transforms a [followChange] into a FeedAction.PersonalizationUpdate with one follow action per change
 */
internal val followChangeMapper: (List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>) -> FeedAction =
    { followChange ->
        FeedAction.PersonalizationUpdate(followChange.associateBy({ PersonalizationAction.Follow(it.first) }, { it.second }))
    }

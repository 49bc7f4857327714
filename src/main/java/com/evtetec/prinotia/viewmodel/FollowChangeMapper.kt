package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.Entity
import com.evtetec.prism.card.personalization.Personalization
import personalization.PersonalizationAction

/**
 * Transforms a [followChange] into a FeedAction.PersonalizationUpdate with one follow action per change
 */
private val followChangeMapper: (List<Pair<Entity.Reference<*>, (Personalization) -> Personalization>>) -> FeedAction =
    { followChange ->
        FeedAction.PersonalizationUpdate(followChange.associateBy({ PersonalizationAction.Follow(it.first) }, { it.second }))
    }

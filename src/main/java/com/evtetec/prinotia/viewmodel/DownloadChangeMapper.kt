package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.Entity
import com.evtetec.prism.card.personalization.Personalization
import personalization.PersonalizationAction

/**
 * Transforms a [downloadChange] into a FeedAction.PersonalizationUpdate with a single download action
 */
private val downloadChangeMapper: (Pair<Entity.Reference<*>, (Personalization) -> Personalization>) -> FeedAction = { downloadChange ->
    FeedAction.PersonalizationUpdate(mapOf(PersonalizationAction.Download(downloadChange.first) to downloadChange.second))
}

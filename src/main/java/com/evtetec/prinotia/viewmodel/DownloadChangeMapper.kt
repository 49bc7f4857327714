package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization
import personalization.PersonalizationAction

/**
 * Transforms a [downloadChange] into a FeedAction.PersonalizationUpdate with a single download action
 */
internal val downloadChangeMapper: (Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>) -> FeedAction = { downloadChange ->
    FeedAction.PersonalizationUpdate(mapOf(PersonalizationAction.Download(downloadChange.first) to downloadChange.second))
}

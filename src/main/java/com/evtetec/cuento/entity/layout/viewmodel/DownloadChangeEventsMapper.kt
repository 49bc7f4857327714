/*
 * Turns one download change, a reference paired with a personalization transform, into a single
 * PersonalizationUpdate whose action is a Download built from that reference.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import personalization.PersonalizationAction
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization

internal object DownloadChangeEventsMapper : Function1<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>, EntityLayoutAction> {
    override fun invoke(downloadChange: Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>): EntityLayoutAction =
        EntityLayoutAction.PersonalizationUpdate(
            PersonalizationAction.Download(downloadChange.first),
            downloadChange.second
        )
}

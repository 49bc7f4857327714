/*
 * Maps each download state emitted for one content reference into a personalization update that
 * targets that content and applies the state through ActiveDownloadPersonalizationUpdate.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import personalization.PersonalizationAction
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef.EntityReference

internal class ContentDownloadUpdate(val contentReference: EntityReference<*>) :
    (DownloadState) -> EntityLayoutAction {

    override fun invoke(downloadState: DownloadState): EntityLayoutAction =
        EntityLayoutAction.PersonalizationUpdate(
            PersonalizationAction.ContentReferenceSource(contentReference),
            ActiveDownloadPersonalizationUpdate(downloadState)
        )
}

/*
 * Maps each download state emitted for one content reference into a personalization update action
 * that carries a DownloadStateUpdate for that state.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef
import personalization.PersonalizationAction

internal class DownloadUpdateMapper(private val contentReference: EntityRef.EntityReference<*>) :
    (DownloadState) -> FeedAction {

    override fun invoke(downloadState: DownloadState): FeedAction {
        // Targets the reference through ContentReferenceSource, whereas BookmarkChangeMapper keys
        // its updates with ContentReferenceKey.
        return FeedAction.PersonalizationUpdate(
            action = PersonalizationAction.ContentReferenceSource(contentReference),
            updateFunction = DownloadStateUpdate(downloadState)
        )
    }
}

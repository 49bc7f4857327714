/*
 * Wraps a fixed download state in a personalization transform that stamps that state onto a
 * download personalization.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.withDownloadState

internal class ActiveDownloadPersonalizationUpdate(val downloadState: DownloadState) :
    (Personalization) -> Personalization {

    override fun invoke(personalization: Personalization): Personalization {
        // Any other personalization kind fails here with IllegalArgumentException, so apply this
        // only to download entries.
        require(personalization is DownloadPersonalization)
        return personalization.withDownloadState(downloadState)
    }
}

/*
 * Update function that writes a download state onto a download personalization, where the state is
 * fixed when the function is built.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.withDownloadState

internal class DownloadStateUpdate(private val downloadState: DownloadState) : (Personalization) -> Personalization {
    override fun invoke(personalization: Personalization): Personalization {
        // Other personalization types throw IllegalArgumentException, so callers must target only
        // download personalizations.
        require(personalization is DownloadPersonalization)
        return personalization.withDownloadState(downloadState)
    }
}

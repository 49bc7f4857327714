/*
 * Resets the download state of a download personalization to Empty, and a single stateless
 * instance serves every caller.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization

internal object ClearDownloadStateMapper : (Personalization) -> Personalization {
    override fun invoke(personalization: Personalization): Personalization {
        // A personalization of any other type throws IllegalArgumentException.
        require(personalization is DownloadPersonalization)
        return personalization.withDownloadState(Personalization.State.Empty())
    }
}

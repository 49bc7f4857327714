/*
 * Resets a download personalization's download state to Personalization.State.Empty.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization

internal object ClearDownloadState : (Personalization) -> Personalization {

    override fun invoke(personalization: Personalization): Personalization {
        // A non-download personalization fails here with IllegalArgumentException rather than
        // passing through unchanged.
        require(personalization is DownloadPersonalization)
        return personalization.withDownloadState(Personalization.State.Empty())
    }
}

/*
 * Lifts the injected generalize function from DownloadPersonalization to any Personalization by
 * checking the subtype first.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization

class DeleteDownloadMaybeMapper2(
    private val generalize: (DownloadPersonalization) -> Personalization
) : (Personalization) -> Personalization {
    override fun invoke(personalization: Personalization): Personalization {
        // A non-download personalization throws IllegalArgumentException before generalize runs.
        require(personalization is DownloadPersonalization)
        return generalize.invoke(personalization)
    }
}

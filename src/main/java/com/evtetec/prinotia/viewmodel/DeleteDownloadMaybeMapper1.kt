/*
 * Adapts a function over download personalizations into one over any Personalization by checking
 * the subtype first.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization

class DeleteDownloadMaybeMapper1(
    private val generalize: (DownloadPersonalization) -> Personalization
) : (Personalization) -> Personalization {
    override fun invoke(personalization: Personalization): Personalization {
        // Any other subtype throws IllegalArgumentException here, so generalize never receives it.
        require(personalization is DownloadPersonalization)
        return generalize.invoke(personalization)
    }
}

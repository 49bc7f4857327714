/*
 * Adapts a function over visible personalizations into one over any Personalization by checking
 * the subtype first.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.VisiblePersonalization

class FollowMaybeMapper1(
    private val generalize: (VisiblePersonalization) -> Personalization
) : (Personalization) -> Personalization {
    override fun invoke(personalization: Personalization): Personalization {
        // Any other subtype throws IllegalArgumentException here, so generalize never receives it.
        require(personalization is VisiblePersonalization)
        return generalize.invoke(personalization)
    }
}

/*
 * Lifts the injected generalize function from VisiblePersonalization to any Personalization by
 * checking the subtype first.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.VisiblePersonalization

class FollowMaybeMapper2(
    private val generalize: (VisiblePersonalization) -> Personalization
) : (Personalization) -> Personalization {
    override fun invoke(personalization: Personalization): Personalization {
        // A personalization that is not visible throws IllegalArgumentException before generalize
        // runs.
        require(personalization is VisiblePersonalization)
        return generalize.invoke(personalization)
    }
}

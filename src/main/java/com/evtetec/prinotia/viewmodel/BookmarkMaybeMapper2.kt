/*
 * Lifts the injected generalize function from BookmarkPersonalization to any Personalization by
 * checking the subtype first.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.Personalization

class BookmarkMaybeMapper2(
    private val generalize: (BookmarkPersonalization) -> Personalization
) : (Personalization) -> Personalization {
    override fun invoke(personalization: Personalization): Personalization {
        // A non-bookmark personalization throws IllegalArgumentException before generalize runs.
        require(personalization is BookmarkPersonalization)
        return generalize.invoke(personalization)
    }
}

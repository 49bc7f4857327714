/*
 * Adapts a function over bookmark personalizations into one over any Personalization by checking
 * the subtype first.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.Personalization

class BookmarkMaybeMapper1(
    private val generalize: (BookmarkPersonalization) -> Personalization
) : (Personalization) -> Personalization {
    override fun invoke(personalization: Personalization): Personalization {
        // Any other subtype throws IllegalArgumentException here, so generalize never receives it.
        require(personalization is BookmarkPersonalization)
        return generalize.invoke(personalization)
    }
}

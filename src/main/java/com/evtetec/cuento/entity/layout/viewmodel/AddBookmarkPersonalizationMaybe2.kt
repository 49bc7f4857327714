package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.personalization.BookmarkPersonalization

/** Accepts any personalization, requiring a [BookmarkPersonalization] before handing it to [generalize]. */
class AddBookmarkPersonalizationMaybe2(val generalize: (BookmarkPersonalization) -> Any?) :
    (Any) -> Any? {

    override fun invoke(personalization: Any): Any? {
        // A mismatched type throws IllegalArgumentException here, so generalize only ever receives
        // the required type.
        require(personalization is BookmarkPersonalization)
        return generalize(personalization)
    }
}

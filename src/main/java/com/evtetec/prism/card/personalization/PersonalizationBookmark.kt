/*
 * Helpers for the bookmark state: an unset check, a setter taking a plain Boolean, and an accessor
 * that lets the generic updating and rollback transitions read and replace that state.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.Accessor
import com.evtetec.core.accessorOf
import com.evtetec.prism.card.personalization.BookmarkPersonalization as PersonalizationBookmark

/**
 * False for any personalization that lacks bookmark support, and for Value or Updating states.
 */
val Personalization.isBookmarkUnset: Boolean
    get() = this is PersonalizationBookmark && bookmarkState is Personalization.State.Empty

fun PersonalizationBookmark.withBookmark(value: Boolean): PersonalizationBookmark = withBookmarkState(Personalization.State.Value(value))
/**
 * Pairs the getter with the copying setter, so transitions never mutate.
 */
fun bookmarkStateAccessor(): Accessor<PersonalizationBookmark, Personalization.State<Boolean>> = accessorOf(PersonalizationBookmark::bookmarkState, PersonalizationBookmark::withBookmarkState)

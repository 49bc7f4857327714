/*
 * Adds a Boolean bookmark flag wrapped in State, read through bookmarkState and replaced through
 * withBookmarkState.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

interface BookmarkPersonalization : Personalization {
    val bookmarkState: State<Boolean>
    fun withBookmarkState(value: State<Boolean>): BookmarkPersonalization
}

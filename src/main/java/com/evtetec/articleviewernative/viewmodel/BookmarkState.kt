/*
 * Whether an article is bookmarked; two states, no intermediate value.
 */
package com.evtetec.articleviewernative.viewmodel

enum class BookmarkState {
    NOT_BOOKMARKED,
    BOOKMARKED
}

/*
 * Two states saying whether the open gallery content is bookmarked.
 */
package com.evtetec.gallery.viewmodel

enum class BookmarkState {
    BOOKMARKED,
    NOT_BOOKMARKED
}

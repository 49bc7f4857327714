/*
 * Library-side bookmark flag, separate from the magazine-details BookmarkState with
 * NOT_BOOKMARKED.
 */
package com.evtetec.library.enums

enum class BookmarkState {
    BOOKMARKED, NONE;
}

/*
 * Two-value bookmark flag, set on Bookmarked and NotBookmarked results.
 */
package com.evtetec.libmagazinedetails.viewmodel.model

enum class BookmarkState {
    NOT_BOOKMARKED, BOOKMARKED;
}

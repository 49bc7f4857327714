/*
 * Two states, LOADING or NONE, for bookmark loading in the library package.
 */
package com.evtetec.library.enums

enum class BookmarkLoadingState {
    LOADING, NONE;
}

/*
 * Two-value bookmark loading flag; the default viewer state starts at NONE.
 */
package com.evtetec.fennodex.enums

enum class BookmarkLoadingState { LOADING, NONE }

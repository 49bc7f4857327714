/*
 * Two-value bookmark flag, BOOKMARKED or NONE; the default viewer state starts at NONE.
 */
package com.evtetec.fennodex.enums

enum class BookmarkState { BOOKMARKED, NONE }

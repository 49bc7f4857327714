/*
 * Whether a bookmark change is in progress (PROCESSING) or idle (NONE).
 */
package com.evtetec.articleviewernative.viewmodel

enum class BookmarkProcessingState {
    PROCESSING,
    NONE
}

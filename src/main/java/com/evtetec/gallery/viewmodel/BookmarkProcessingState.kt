/*
 * Two states saying whether a bookmark change is still running.
 */
package com.evtetec.gallery.viewmodel

enum class BookmarkProcessingState {
    PROCESSING,
    NOT_PROCESSING
}

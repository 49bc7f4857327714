/*
 * Whether a bookmark change is in flight; Loading sets PROCESSING.
 */
package com.evtetec.libmagazinedetails.viewmodel.model

enum class BookmarkProcessingState {
    PROCESSING, NONE;
}

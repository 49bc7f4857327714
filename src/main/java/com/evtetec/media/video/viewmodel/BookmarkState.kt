package com.evtetec.media.video.viewmodel

/**
 *  Denotes the different bookmark states of a video.
 */
enum class BookmarkState {
    NOT_BOOKMARKED,
    BOOKMARKED,
    /**
     * PROCESSING is a separate value from both BOOKMARKED and NOT_BOOKMARKED.
     */
    PROCESSING,
    NOT_AVAILABLE
}

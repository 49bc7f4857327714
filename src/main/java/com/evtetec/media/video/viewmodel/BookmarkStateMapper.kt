/*
 * Translates each view-model BookmarkState into the player-controls PlayerBookmarkState of the
 * same name, one to one, through an exhaustive when.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.media.controls.player.PlayerBookmarkState

fun BookmarkState.toPlayerBookmarkState(): PlayerBookmarkState = when (this) {
    BookmarkState.BOOKMARKED -> PlayerBookmarkState.BOOKMARKED
    BookmarkState.NOT_BOOKMARKED -> PlayerBookmarkState.NOT_BOOKMARKED
    BookmarkState.PROCESSING -> PlayerBookmarkState.PROCESSING
    BookmarkState.NOT_AVAILABLE -> PlayerBookmarkState.NOT_AVAILABLE
}

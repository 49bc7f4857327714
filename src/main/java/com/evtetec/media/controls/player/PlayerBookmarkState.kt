/*
 * Bookmark states that BookmarkControl maps to an icon, a spinner or a hidden container.
 */
package com.evtetec.media.controls.player

enum class PlayerBookmarkState {
    NOT_BOOKMARKED,
    BOOKMARKED,
    PROCESSING,
    NOT_AVAILABLE
}

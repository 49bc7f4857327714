package com.evtetec.media.controls.player

/**
 * Two values only, so a when expression over it needs no else branch.
 */
enum class ShareControlState {
    SHOW, // Show share control
    HIDE // Hide share control
}

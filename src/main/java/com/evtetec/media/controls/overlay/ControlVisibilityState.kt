package com.evtetec.media.controls.overlay

/**
 * Private to this file, so no other file can refer to these states.
 */
private enum class ControlVisibilityState {
    SHOWING,
    HIDING,
    SEEKING,
    AD_PLAYING
}

package com.evtetec.media.controls.overlay

/**
 * Internal to the module; the controls overlay applies these states.
 */
internal enum class ControlVisibilityState {
    SHOWING,
    HIDING,
    SEEKING,
    AD_PLAYING
}

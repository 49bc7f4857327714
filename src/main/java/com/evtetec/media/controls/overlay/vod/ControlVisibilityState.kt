/*
 * Visibility states the VOD controls overlay renders for its controls.
 */
package com.evtetec.media.controls.overlay.vod

internal enum class ControlVisibilityState {
    SHOWING,
    HIDING,
    SEEKING
}

/*
 * Display states of the video player, with UNKNOWN alongside the two presentation modes.
 */
package com.evtetec.media.video.model

enum class VideoPlayerDisplayState {
    PRESENTATION,
    NON_PRESENTATION,
    UNKNOWN
}

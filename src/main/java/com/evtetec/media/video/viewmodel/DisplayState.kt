/*
 * Player display state, defaulting to non-presentation with resizing disabled.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.media.video.model.VideoPlayerDisplayState

data class DisplayState(
    val state: VideoPlayerDisplayState = VideoPlayerDisplayState.NON_PRESENTATION,
    val isResizeEnabled: Boolean = false
)

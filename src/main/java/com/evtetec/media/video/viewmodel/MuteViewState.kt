package com.evtetec.media.video.viewmodel

/**
 * Starts unmuted and hidden.
 */
data class MuteViewState(
    val isMuted: Boolean = false,
    val isVisible: Boolean = false
)

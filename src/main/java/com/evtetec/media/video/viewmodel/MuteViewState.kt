package com.evtetec.media.video.viewmodel

/**
 * Starts unmuted and hidden; internal to this module.
 */
internal data class MuteViewState(
    val isMuted: Boolean = false,
    val isVisible: Boolean = false
)

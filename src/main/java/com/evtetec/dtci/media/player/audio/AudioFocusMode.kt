package com.evtetec.dtci.media.player.audio

/**
 * Enumeration for different types of audio focus response modes.
 */
enum class AudioFocusMode {

    /**
     * Always respond to audio focus events.
     */
    AUDIO_FOCUS_ALWAYS,

    /**
     * Only respond to audio focus events when the video isn't muted.
     */
    AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED
}

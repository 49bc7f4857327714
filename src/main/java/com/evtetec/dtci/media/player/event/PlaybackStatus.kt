package com.evtetec.dtci.media.player.event

/**
 * Represents the playback status of the video player.
 */
enum class PlaybackStatus {
    /**
     * Declaration order fixes the ordinals, so UNKNOWN is zero.
     */
    UNKNOWN,
    READY,
    FAILED,
    BUFFERING,
    PLAYING,
    PAUSED,
    SEEKING,
    ENDED
}

package app.player.callbacks

import app.playback.PlaybackSession
import app.player.core.PlayerCallback

/**
 * Player callback interface.
 */
interface MediaSessionCallback : PlayerCallback {
    /**
     * Player session has been updated.
     *
     * @param playbackSession the updated playback session
     */
    fun onPlaybackSession(playbackSession: PlaybackSession)

    /**
     * Playback session has been started.
     */
    fun sendMediaItemLoad()
}

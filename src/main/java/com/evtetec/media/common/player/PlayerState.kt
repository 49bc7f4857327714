/*
 * Models player status as a closed set of states; only Prepared, Active and PlaybackEnded carry a
 * media player.
 */
package com.evtetec.media.common.player

import app.player2.MediaPlayer

sealed class PlayerState {
    object Idle : PlayerState()
    object Stopped : PlayerState()
    data class Prepared(val playWhenReady: Boolean, val mediaPlayer: MediaPlayer) :
        PlayerState()

    data class Active(val mediaPlayer: MediaPlayer) : PlayerState()
    /**
     * Carries the same fields as PlayerErrorData.
     */
    data class Error(val playerErrorType: PlayerErrorType, val code: String) : PlayerState()
    /**
     * Unlike Prepared and Active, the player here may be null.
     */
    data class PlaybackEnded(val mediaPlayer: MediaPlayer?) : PlayerState()
}

/*
 * Treats only Player.STATE_READY as playing; idle, buffering and ended give false.
 */
package com.evtetec.media.walkman.exoplayer.players

import androidx.media3.common.Player

private object IsPlayingState : (Int) -> Boolean {
    override fun invoke(playbackState: Int): Boolean = playbackState == Player.STATE_READY
}

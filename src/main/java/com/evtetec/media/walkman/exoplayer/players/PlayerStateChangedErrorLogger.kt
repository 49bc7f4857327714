/*
 * Passes each throwable to logError, tagged BaseExoPlayer and playerStateChangedSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object PlayerStateChangedErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "playerStateChangedSubscription", it)
}

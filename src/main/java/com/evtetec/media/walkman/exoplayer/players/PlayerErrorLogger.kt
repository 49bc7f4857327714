/*
 * Passes each throwable to logError, tagged BaseExoPlayer and playerErrorSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object PlayerErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "playerErrorSubscription", it)
}

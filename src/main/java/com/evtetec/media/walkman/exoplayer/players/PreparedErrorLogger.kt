/*
 * Passes each throwable to logError, tagged BaseExoPlayer and onPreparedFinished.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object PreparedErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "onPreparedFinished", it)
}

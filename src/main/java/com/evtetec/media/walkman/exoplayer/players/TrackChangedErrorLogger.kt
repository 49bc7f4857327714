/*
 * Passes each throwable to logError, tagged BaseExoPlayer and trackChangedSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object TrackChangedErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "trackChangedSubscription", it)
}

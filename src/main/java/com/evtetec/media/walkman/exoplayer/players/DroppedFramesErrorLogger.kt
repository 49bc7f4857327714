/*
 * Passes each throwable to logError, tagged BaseExoPlayer and droppedFramesChangedSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object DroppedFramesErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "droppedFramesChangedSubscription", it)
}

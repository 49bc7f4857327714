/*
 * Passes each throwable to logError, tagged BaseExoPlayer and seekStartedSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object SeekStartedErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "seekStartedSubscription", it)
}

/*
 * Passes each throwable to logError, tagged BaseExoPlayer and playWhenReadyChangedSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object PlayWhenReadyChangedErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "playWhenReadyChangedSubscription", it)
}

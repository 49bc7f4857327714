/*
 * Passes each throwable to logError, tagged BaseExoPlayer and bufferingSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object BufferingErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "bufferingSubscription", it)
}

/*
 * Passes each throwable to logError, tagged BaseExoPlayer and captionClearingSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object CaptionClearingErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "captionClearingSubscription", it)
}

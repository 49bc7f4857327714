/*
 * Passes each throwable to logError, tagged BaseExoPlayer and mediaItemChangedSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object MediaItemChangedErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "mediaItemChangedSubscription", it)
}

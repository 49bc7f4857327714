/*
 * Passes each throwable to logError, tagged BaseExoPlayer and downstreamFormatChangedSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object DownstreamFormatChangedErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "downstreamFormatChangedSubscription", it)
}

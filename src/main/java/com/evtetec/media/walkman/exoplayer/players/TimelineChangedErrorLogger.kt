/*
 * Passes each throwable to logError, tagged BaseExoPlayer and timelineChangedSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object TimelineChangedErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "timelineChangedSubscription", it)
}

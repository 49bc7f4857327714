/*
 * Passes each throwable to logError, tagged BaseExoPlayer and videoSizeChangedSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object VideoSizeChangedErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "videoSizeChangedSubscription", it)
}

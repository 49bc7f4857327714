/*
 * Passes each throwable to logError, tagged BaseExoPlayer and
 * externalSubtitlesMediaSourceLoadErrorSubscription.
 */
package com.evtetec.media.walkman.exoplayer.players

import player.support.logError

private object ExternalSubtitlesErrorLogger : (Throwable) -> Unit by {
    logError("BaseExoPlayer", "externalSubtitlesMediaSourceLoadErrorSubscription", it)
}

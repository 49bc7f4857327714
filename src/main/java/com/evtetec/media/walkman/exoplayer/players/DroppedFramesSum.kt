/*
 * Adds previous and current counts, so a scan yields a running total.
 */
package com.evtetec.media.walkman.exoplayer.players

private object DroppedFramesSum : (Int, Int) -> Int by { last, current ->
    last + current
}

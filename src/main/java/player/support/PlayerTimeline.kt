package player.support

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer

/**
 * Utility function for acquiring current playing window start time for a player.
 *
 * @return Start time of the current window, or 0 when the current timeline is empty.
 */
val ExoPlayer.currentWindowStartTime:Long
    get() {
        val timeline = currentTimeline
        return if(!timeline.isEmpty) {
            timeline.getWindow(currentMediaItemIndex, window).windowStartTimeMs
        } else {
            0L
        }
    }

/**
 * One window object is filled on every read instead of allocating one per call.
 */
private val window: Timeline.Window = Timeline.Window()

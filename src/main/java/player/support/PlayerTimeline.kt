package player.support

import androidx.media3.common.u_2
import androidx.media3.exoplayer.w_2

/**
 * Utility function for acquiring current playing window start time for a player.
 *
 * @return Start time of the current window, or 0 when the current timeline is empty.
 */
val w_2.currentWindowStartTime:Long
    get() {
        val timeline = C()
        return if(!timeline.v()) {
            timeline.s(P(), window).g
        } else {
            0L
        }
    }

/**
 * One window object is filled on every read instead of allocating one per call.
 */
private val window: u_2.d_2 = u_2.d_2()

package player.support

import androidx.media3.common.v_2
import com.google.common.collect.ImmutableList
import i2.y_2
import y2.a_2
import z2.e_2

/**
 * Current holder of view port size value.
 *
 * @property viewPort Current viewport set on player.
 */
class ViewportHolder : a_2.b_2() {

    /**
     * Read on every z call, so a change also reaches selections already created.
     */
    var viewPort : y_2? = null

    override fun b(
        group: v_2,
        tracks: IntArray,
        type: Int,
        bandwidthMeter: e_2,
        adaptationCheckpoints: ImmutableList<a_2.a_3>
    ): a_2 {
        // Passes the holder rather than the current viewport, so later viewport updates are seen.
        return ViewportTrackSelection(group, tracks, type, bandwidthMeter, adaptationCheckpoints, this)
    }
}

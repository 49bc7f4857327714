package player.support

import androidx.media3.common.TrackGroup
import com.google.common.collect.ImmutableList
import androidx.media3.common.util.Size
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.upstream.BandwidthMeter

/**
 * Current holder of view port size value.
 *
 * @property viewPort Current viewport set on player.
 */
class ViewportHolder : AdaptiveTrackSelection.Factory() {

    /**
     * Read on every canSelectFormat call, so a change also reaches selections already created.
     */
    var viewPort : Size? = null

    override fun createAdaptiveTrackSelection(
        group: TrackGroup,
        tracks: IntArray,
        type: Int,
        bandwidthMeter: BandwidthMeter,
        adaptationCheckpoints: ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint>
    ): AdaptiveTrackSelection {
        // Passes the holder rather than the current viewport, so later viewport updates are seen.
        return ViewportTrackSelection(group, tracks, type, bandwidthMeter, adaptationCheckpoints, this)
    }
}

package player.support

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import i2.d_2
import i2.y_2
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.upstream.BandwidthMeter

/**
 * Video track selection that uses initial view port to select video track as best video track.
 *
 * @param group Base video group match attempt for selection.
 * @param tracks Initial tracks to attempt selection on.
 * @param type A [androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection] selection type.
 * @param bandwidthMeter Current meter available.
 * @param adaptationCheckpoints Adaptive points when player should select and ignore active selections of video.
 * @param viewPortHolder Reference to current holder of view port.
 */
class ViewportTrackSelection(
    group: TrackGroup,
    tracks: IntArray,
    type: Int,
    bandwidthMeter: BandwidthMeter,
    adaptationCheckpoints: MutableList<AdaptiveTrackSelection.AdaptationCheckpoint>,
    private val viewPortHolder: ViewportHolder) : AdaptiveTrackSelection(group,
    tracks,
    type,
    bandwidthMeter,
    10000L,
    25000L,
    50000L,
    1279,
    719,
    0.7f,
    0.75f,
    adaptationCheckpoints,
    d_2.a) {

    /**
     * Checks if current [Format] format is within a specified [y_2] viewport. If within then it is considered useable for a given video device that is presenting the media.
     *
     * @param format Check format against va viewport size.
     * @param viewport Viewport size to compare against.
     *
     * @return If format is within viewport or no view port is set then TRUE is returned.
     */
    private fun isWithinViewport(format:Format, viewport: y_2?):Boolean {
        // A null viewport accepts every format.
        var withinViewport = true
        // Only a format over the viewport can be rejected. With b()=1280 and a()=720, r=1920 and
        // s=1080 is rejected if another format has r in 1280..1919 and s in 720..1079.
        if(viewport != null && (format.r > viewport.b() || format.s > viewport.a())) {
            // There is a potential track that's closer by width and height without going over.
            withinViewport = !(0 until b).any {
                val otherFormat = f(it)
                otherFormat.r < format.r && otherFormat.s < format.s &&
                        otherFormat.r >= viewport.b() && otherFormat.s >= viewport.a()
            }
        }
        return withinViewport
    }

    /**
     * The viewport check runs first, so super.z sees only formats that pass it.
     */
    override fun z(format: Format, trackBitrate: Int, effectiveBitrate: Long): Boolean {
        return isWithinViewport(format, viewPortHolder.viewPort) && super.z(format, trackBitrate, effectiveBitrate)
    }
}

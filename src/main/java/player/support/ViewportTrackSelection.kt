package player.support

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Clock
import androidx.media3.common.util.Size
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
    Clock.DEFAULT) {

    /**
     * Checks if current [Format] format is within a specified [Size] viewport. If within then it is considered useable for a given video device that is presenting the media.
     *
     * @param format Check format against va viewport size.
     * @param viewport Viewport size to compare against.
     *
     * @return If format is within viewport or no view port is set then TRUE is returned.
     */
    private fun isWithinViewport(format:Format, viewport: Size?):Boolean {
        // A null viewport accepts every format.
        var withinViewport = true
        // Only a format over the viewport can be rejected. With a 1280x720 viewport, a 1920x1080 format
        // is rejected if another format has width in 1280..1919 and height in 720..1079.
        if(viewport != null && (format.width > viewport.width || format.height > viewport.height)) {
            // There is a potential track that's closer by width and height without going over.
            withinViewport = !(0 until length).any {
                val otherFormat = getFormat(it)
                otherFormat.width < format.width && otherFormat.height < format.height &&
                        otherFormat.width >= viewport.width && otherFormat.height >= viewport.height
            }
        }
        return withinViewport
    }

    /**
     * The viewport check runs first, so super.canSelectFormat sees only formats that pass it.
     */
    override fun canSelectFormat(format: Format, trackBitrate: Int, effectiveBitrate: Long): Boolean {
        return isWithinViewport(format, viewPortHolder.viewPort) && super.canSelectFormat(format, trackBitrate, effectiveBitrate)
    }
}

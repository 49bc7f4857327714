/*
 * Extends the media3 bandwidth meter builder so a meter starts from fixed initial bitrate guesses
 * instead of having none until it measures. It returns the builder, so callers can keep chaining
 * configuration.
 */
package player.support

/**
 * Applies a base estimate and the last default estimate of each network type list.
 * The Wi-Fi list also serves network type 7.
 */
fun androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder.applyInitialBitrateEstimates(): androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder {
    // The single-argument call sets 400000 for every network type, and the per-type calls after it
    // override that value. Putting it last would overwrite them all. last() takes the final entry
    // of each default estimate array.
    return setInitialBitrateEstimate(400000L)
        .setInitialBitrateEstimate(3, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_2G.last())
        .setInitialBitrateEstimate(4, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_3G.last())
        .setInitialBitrateEstimate(5, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_4G.last())
        .setInitialBitrateEstimate(10, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_NSA.last())
        .setInitialBitrateEstimate(9, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_SA.last())
        .setInitialBitrateEstimate(2, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI.last())
        .setInitialBitrateEstimate(7, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI.last())
}

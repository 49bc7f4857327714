package player.support

/**
 * Applies a base estimate and the last default estimate of each network type list.
 * The Wi-Fi list also serves network type 7.
 */
fun androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder.applyInitialBitrateEstimates(): androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder {
    // last() throws NoSuchElementException if any of these lists is empty.
    return d(400000L)
        .c(3, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.q.last())
        .c(4, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.r.last())
        .c(5, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.s.last())
        .c(10, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.t.last())
        .c(9, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.u.last())
        .c(2, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.p.last())
        .c(7, androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.p.last())
}

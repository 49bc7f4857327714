package player.support

/**
 * Applies a base estimate and the last default estimate of each network type list.
 * The Wi-Fi list also serves network type 7.
 */
fun z2.h_2.b_2.applyInitialBitrateEstimates(): z2.h_2.b_2 {
    // last() throws NoSuchElementException if any of these lists is empty.
    return d(400000L)
        .c(3, z2.h_2.q.last())
        .c(4, z2.h_2.r.last())
        .c(5, z2.h_2.s.last())
        .c(10, z2.h_2.t.last())
        .c(9, z2.h_2.u.last())
        .c(2, z2.h_2.p.last())
        .c(7, z2.h_2.p.last())
}

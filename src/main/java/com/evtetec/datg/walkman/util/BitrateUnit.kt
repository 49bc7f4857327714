/*
 * Converts a bitrate between decimal units by scaling it with the ratio of the two units'
 * multipliers.
 */
package com.evtetec.datg.walkman.util

enum class BitrateUnit(private val orderOfMagnitude: Long) {
    Bps(1L),
    Kbps(1000L),
    Mbps(1000000L),
    Gbps(1000000000L);

    /**
     * For example, Kbps.convert(1500, Bps) gives 1500 * 1000.0 = 1500000. Bps.convert(1500, Kbps)
     * gives 1.5, which toLong truncates to 1.
     */
    fun convert(bitrate: Long, to: BitrateUnit) =
        (bitrate * (orderOfMagnitude.toDouble() / to.orderOfMagnitude)).toLong()
}

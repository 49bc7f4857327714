/*
 * Holds a position, a Long duration and a percentage, none with defaults.
 */
package media.analytics

data class BufferedData(
        val position: Int,
        val duration: Long,
        val percentage: Int
)

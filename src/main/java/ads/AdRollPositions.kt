/*
 * Labels an ad break as preroll, midroll or postroll from its index and bounds.
 */
package ads

fun resolve(
    adBreakIndex: Int,
    adBreakStart: Int,
    adBreakEnd: Int,
    adBreakSize: Int,
    absoluteStreamDuration: Int
) =
    when {
        // Both tests are needed, so index 0 starting at 5000 is midroll.
        adBreakIndex == 0 && adBreakStart == 0 -> "preroll"
        // With three breaks, index 2 ending at the stream duration is postroll.
        adBreakIndex == adBreakSize - 1 && adBreakEnd == absoluteStreamDuration -> "postroll"
        else -> "midroll"
    }

/*
 * Pairs an external subtitle path with its TextTrack2 track value.
 */
package data.source

import media.TrackDisplayName.TextTrack2

data class ExternalSubtitleDataSourceInfo(
    val path: String,
    val track: TextTrack2,
)

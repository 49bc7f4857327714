/*
 * Groups the playback URL, its config and its ad config.
 */
package app.playback

import ads.AdConfig
import java.net.URL

data class PlaybackSession(
    val playbackUrl: URL,
    val playbackConfig: PlaybackConfig,
    val adConfig: AdConfig
)

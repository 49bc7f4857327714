package app.media

import hs.a_2
import hs.w_2

/**
 * Per-video operations keyed by videoId, inherited by VideoSource.
 */
interface VideoControls {
    fun setLiveMode(isLive: Boolean): w_2<Boolean>
    fun checkAvailable(videoId: String): w_2<Boolean>
    fun markVideoWatched(videoId: String): a_2
    fun clearVideo(videoId: String): a_2
}

/*
 * Reactive operations for switching live mode, checking a video's availability, and marking or
 * clearing a video.
 */
package app.media

import io.reactivex.Completable
import io.reactivex.Single

interface VideoControls {
    fun setLiveMode(isLive: Boolean): Single<Boolean>
    fun checkAvailable(videoId: String): Single<Boolean>
    fun markVideoWatched(videoId: String): Completable
    fun clearVideo(videoId: String): Completable
}

/*
 * Adds single-video loading and error recovery on top of the video controls.
 */
package app.media

import io.reactivex.Maybe
import io.reactivex.Single

interface VideoSource : VideoControls {
    fun loadVideo(id: String): Single<Video>
    fun handleError(throwable: Throwable): Maybe<Video>
}

package app.media

import hs.j_2
import hs.w_2

/**
 * Adds loading and error handling to the per-video controls.
 */
interface VideoSource : VideoControls {
    fun loadVideo(id: String): w_2<Video>
    fun handleError(throwable: Throwable): j_2<Video>
}

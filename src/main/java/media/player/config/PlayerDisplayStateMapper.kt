/*
 * Maps video display states onto control display states one to one, except for UNKNOWN.
 */
package media.player.config

import com.evtetec.media.controls.player.PlayerDisplayState
import com.evtetec.media.video.model.VideoPlayerDisplayState

fun VideoPlayerDisplayState.toPlayerDisplayState() = when (this) {
    VideoPlayerDisplayState.PRESENTATION -> PlayerDisplayState.PRESENTATION
    VideoPlayerDisplayState.NON_PRESENTATION -> PlayerDisplayState.NON_PRESENTATION
    // UNKNOWN has no counterpart, so it falls back to presentation mode.
    VideoPlayerDisplayState.UNKNOWN -> PlayerDisplayState.PRESENTATION
}

/*
 * Events from a seek bar drag: start, each dragged position, and release.
 */
package com.evtetec.media.controls.shared.video

sealed class VideoSeekEvent {
    data class Seeking(val position: Int) : VideoSeekEvent()
    object StartTrackingTouch : VideoSeekEvent()
    object StopTrackingTouch : VideoSeekEvent()
}

/*
 * Immutable set of switches for a video player. Only saving and settings must be given. Skip, seek
 * bar, overflow menu, play/pause and show-on-initialize default on, while picture-in-picture,
 * resize, casting, container-tap forward and pause-release default off.
 */
package app.player.config2

data class VideoPlayerConfiguration(
    val enableSaving: Boolean,
    val enableSettings: Boolean,
    val enablePictureInPicture: Boolean = false,
    val enableResize: Boolean = false,
    val enableCasting: Boolean = false,
    val enableSkipStep: Boolean = true,
    val enableSeekBar: Boolean = true,
    val enableOverflowMenu: Boolean = true,
    val enablePlayPause: Boolean = true,
    val enableContainerTapForward: Boolean = false,
    val showVideoPlayerOnInitialize: Boolean = true,
    val releaseOnLifecyclePause: Boolean = false,
)

/*
 * Holds three on/off flags for saving, sharing and muting.
 */
package media.player.config

data class VideoPlayerControlsConfig(
    val enableSaving: Boolean,
    val enableSharing: Boolean,
    val enableMuting: Boolean
)

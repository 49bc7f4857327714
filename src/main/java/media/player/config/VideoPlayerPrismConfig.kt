/*
 * Holds the skip step in seconds and whether controls show at start.
 */
package media.player.config

data class VideoPlayerPrismConfig(
    val skipAmountSeconds: Int,
    val showControlsInitially: Boolean
)

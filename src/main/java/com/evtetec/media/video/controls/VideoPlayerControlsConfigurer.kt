/*
 * Turns the player's current state into the control composite that an overlay is built from.
 */
package com.evtetec.media.video.controls

import media.player.config.VideoPlayerCurrentState
import player.events2.ActiveVideoControlComposite

interface VideoPlayerControlsConfigurer {
    fun buildConfig(videoPlayerCurrentState: VideoPlayerCurrentState): ActiveVideoControlComposite
}

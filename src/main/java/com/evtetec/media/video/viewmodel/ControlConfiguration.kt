/*
 * Says which player controls are enabled, plus the immersive type; no field has a default, so
 * every one must be given.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.media.common.video.model.ImmersiveType

data class ControlConfiguration(
    val overflowMenuEnabled: Boolean,
    val sharingEnabled: Boolean,
    val mutingEnabled: Boolean,
    val pictureInPictureEnabled: Boolean,
    val castingEnabled: Boolean,
    val resizeEnabled: Boolean,
    val skipStepEnabled: Boolean,
    val seekBarEnabled: Boolean,
    val playPauseEnabled: Boolean,
    val containerTapForwardEnabled: Boolean,
    val immersiveType: ImmersiveType
)

/*
 * Picture-in-picture state, starting disabled and not displayed.
 */
package com.evtetec.media.video.viewmodel

data class PictureInPictureState(
    val isEnabled: Boolean = false,
    val isDisplayed: Boolean = false,
)

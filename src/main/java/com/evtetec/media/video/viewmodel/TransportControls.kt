/*
 * Holds one flag per transport control; skip previous and skip next default to false, and all
 * others default to true.
 */
package com.evtetec.media.video.viewmodel

data class TransportControls(
    val skipPrevious: Boolean = false,
    val skipNext: Boolean = false,
    val skipStep: Boolean = true,
    val seekBar: Boolean = true,
    val playPause: Boolean = true
)

/*
 * Lists the intents the audio player MVI view can send, from the lifecycle Pause and Resume to
 * StartPlayback with its saved position.
 */
package com.evtetec.media.audio.view

import com.evtetec.mvi.MviIntent

sealed class AudioPlayerAction : MviIntent {
    data class Initialize(val audioId: String) : AudioPlayerAction()
    data class StartPlayback(val audioId: String, val lastKnownPosition: Int) : AudioPlayerAction()
    object Pause : AudioPlayerAction()
    object Resume : AudioPlayerAction()
    object Stop : AudioPlayerAction()
    object Start : AudioPlayerAction()
}

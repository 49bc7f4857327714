/*
 * Outcomes that AudioPlayerResultFactory emits for each AudioPlayerAction and
 * AudioPlayerViewStateFactory folds into AudioPlayerViewState; the reducer leaves the state
 * unchanged for NoOp and Released.
 */
package com.evtetec.media.audio.viewmodel

import app.player2.MediaPlayer
import com.evtetec.mvi.MviResult

sealed class AudioPlayerResult : MviResult {
    data class Initialize(val audioId: String): AudioPlayerResult()
    object NoOp : AudioPlayerResult()
    object Loading : AudioPlayerResult()
    object Released: AudioPlayerResult()
    object Reset: AudioPlayerResult()
    data class LifecycleStop(val lastKnownPosition: Int): AudioPlayerResult()
    data class PreparedMediaPlayer(val mediaPlayer: MediaPlayer): AudioPlayerResult()
    data class PlayerException(val errorMessage: String): AudioPlayerResult()
}

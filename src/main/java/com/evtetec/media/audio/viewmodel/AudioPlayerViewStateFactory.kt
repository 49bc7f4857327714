/*
 * Reducer that folds each AudioPlayerResult into a copy of the current AudioPlayerViewState,
 * changing only the fields tied to that result. NoOp and Released return the state untouched.
 */
package com.evtetec.media.audio.viewmodel

import com.evtetec.media.common.player.PlayerErrorType
import com.evtetec.media.common.player.PlayerState
import com.evtetec.mvi.Reducer

class AudioPlayerViewStateFactory : Reducer<AudioPlayerResult, AudioPlayerViewState> {

    override fun reduce(currentViewState: AudioPlayerViewState, result: AudioPlayerResult): AudioPlayerViewState {
        var newViewState = currentViewState
        when (result) {
            is AudioPlayerResult.Initialize -> {
                newViewState = newViewState.copy(audioId = result.audioId)
            }
            is AudioPlayerResult.PreparedMediaPlayer -> {
                newViewState = newViewState.copy(playerStatus = PlayerState.Active(result.mediaPlayer))
            }
            AudioPlayerResult.Loading -> {
                newViewState = newViewState.copy(active = true)
            }
            is AudioPlayerResult.LifecycleStop -> {
                // Result of Pause: clears active and the player reference, and stores the captured
                // position, e.g. 42000 when paused 42 s in.
                newViewState = newViewState.copy(active = false, playerStatus = PlayerState.Idle, lastKnownPosition = result.lastKnownPosition)
            }
            AudioPlayerResult.Reset -> {
                // Reset arrives before the new player or error, so Stopped covers the gap while
                // the player is being created.
                newViewState = newViewState.copy(playerStatus = PlayerState.Stopped)
            }
            is AudioPlayerResult.PlayerException -> {
                newViewState = newViewState.copy(playerStatus = PlayerState.Error(PlayerErrorType.UNKNOWN, result.errorMessage))
            }
            AudioPlayerResult.NoOp, AudioPlayerResult.Released -> {
                // Do Nothing
            }
        }
        return newViewState
    }
}

/*
 * Renders the audio player fragment from its view state and sends intents back through a subject.
 * onBound builds the play/pause, loading and seek-bar controls, and onStopped disposes them. On
 * each render an idle player gets a loading spinner and a StartPlayback intent carrying the last
 * known position, while an active player is handed to every control. Controls must exist before a
 * render reaches the active or idle branches.
 */
package com.evtetec.media.audio.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.savedstate.SavedStateRegistry
import audio.state.savedStateKey
import app.player2.MediaPlayer
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show
import com.evtetec.media.audio.databinding.FragmentAudioPlayerBinding
import com.evtetec.media.audio.viewmodel.AudioPlayerViewState
import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.controls.PlayerView
import com.evtetec.media.controls.shared.LoadingControl
import com.evtetec.media.controls.shared.audio.AudioPlayPauseControl
import com.evtetec.media.controls.shared.audio.AudioSeekBarControl
import com.evtetec.mvi.view.AndroidBindingMviView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AudioPlayerView(
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) :
    AndroidBindingMviView<FragmentAudioPlayerBinding, AudioPlayerAction, AudioPlayerViewState>(
        savedStateRegistry, savedStateKey, exceptionHandler
    ) {
    /**
     * Assigned only in onBound; a render or stop before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controls: List<PlayerView>
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAudioPlayerBinding = FragmentAudioPlayerBinding::inflate
    /**
     * A PublishSubject delivers only to observers already subscribed when onNext runs, so a
     * StartPlayback sent before intentSources is subscribed is lost.
     */
    private val actions: PublishSubject<AudioPlayerAction> = PublishSubject.create()

    override fun renderWithSavedState(viewState: AudioPlayerViewState, savedInstanceState: Bundle?) {
        // The branches are checked in order, so an inactive state or a null or empty audioId ends
        // rendering before the player status is looked at.
        when {
            !viewState.active -> return
            viewState.audioId.isNullOrEmpty() -> return
            // Only the Idle status starts playback, so a state that stays Idle across renders
            // sends StartPlayback again each time.
            viewState.playerStatus == PlayerState.Idle -> startPlayback(viewState.audioId, viewState.lastKnownPosition)
            // An error hides the spinner, shows play/pause and installs a touch guard on the seek
            // bar, leaving no player bound.
            viewState.playerStatus is PlayerState.Error -> showPlaybackState()
            viewState.playerStatus is PlayerState.Active -> onPlayerActive(viewState.playerStatus.mediaPlayer)
            // PlaybackEnded, Prepared and Stopped change nothing in the UI.
            viewState.playerStatus is PlayerState.PlaybackEnded -> {}
            viewState.playerStatus is PlayerState.Prepared -> {}
            viewState.playerStatus == PlayerState.Stopped -> {}
        }
    }

    override val intentSources: List<Observable<out AudioPlayerAction>>
        get() = listOf(actions)

    override fun onBound() {
        controls = listOf(
            AudioPlayPauseControl(binding.playerBackplate, binding.playerPlayPause),
            LoadingControl(binding.playerLoading),
            AudioSeekBarControl(binding.playerSeekBar, binding.playerPosition, binding.playerDuration),
        )
    }

    override fun onStopped() {
        controls.forEach(PlayerView::dispose)
    }

    private fun startPlayback(audioId: String, lastKnownPosition : Int) {
        // The spinner appears and play/pause hides before the intent goes out, so the user cannot
        // press play while the player loads.
        showLoadingState()
        actions.onNext(AudioPlayerAction.StartPlayback(audioId, lastKnownPosition))
    }

    private fun showLoadingState() {
        binding.playerLoading.show()
        binding.playerPlayPause.setInvisible()
    }

    private fun showPlaybackState() {
        binding.playerLoading.setInvisible()
        binding.playerPlayPause.show()
        binding.playerSeekBar.installTouchGuard()
    }

    private fun onPlayerActive(player: MediaPlayer) {
        forwardToControls(player)
    }

    private fun forwardToControls(player: MediaPlayer) {
        // Every control is bound to the player; play/pause is then shown and loading hidden, while
        // the seek bar is only bound.
        controls.forEach { playerView ->
            playerView.bind(player)
            when(playerView) {
                is AudioPlayPauseControl -> playerView.show()
                is LoadingControl -> playerView.hide()
                else -> {}
            }
        }
    }
}

/*
 * Keeps a play/pause image in step with the player's status stream and turns its clicks into Play
 * or Pause actions. bind applies the current playing state, subscribes to status changes,
 * subscribes to clicks, then calls reveal. Two flags work together. visible records whether the
 * controls were last shown or hidden. shouldShow decides whether this button may appear, so show
 * only makes the view visible when shouldShow is set. updateState resets shouldShow and re-shows
 * the button if the controls are visible.
 */
package com.evtetec.media.controls.shared.video

import android.widget.ImageView
import app.player2.MediaPlayer
import com.evtetec.extensions.setAccessibilitySpacer
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show as setVisible
import com.evtetec.log.Logger2
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.dtci.media.player.event.PlaybackStatus
import io.reactivex.rxkotlin.subscribeBy
import com.jakewharton.rxbinding3.view.clicks
import player.events2.PlayerAction
import player.events2.SeekBarStrings

class VideoPlayPauseControl(private val playPauseView: ImageView) : PlayerControlView() {

    private var visible: Boolean = false

    private var shouldShow: Boolean = true

    /**
     * Both descriptions are resolved once, at construction.
     */
    private val playDescription: String = playPauseView.context.getString(SeekBarStrings.PLAY)

    private val pauseDescription: String = playPauseView.context.getString(SeekBarStrings.PAUSE)

    private fun connectToPlayPauseButtonClicks() {
        addDisposable(
            playPauseView.clicks().subscribeBy {
                // An activated view (set while playing) emits Play(true). Otherwise it emits
                // Pause(true).
                if (playPauseView.isActivated) {
                    controlEventSubject.onNext(PlayerAction.Play(true))
                } else {
                    controlEventSubject.onNext(PlayerAction.Pause(true))
                }
            }
        )
    }

    private fun connectToPlaybackStatusObservable(player: MediaPlayer) {
        addDisposable(
            player.observePlaybackStatus().startWith(player.getPlaybackStatus())
                .subscribeBy(
                    onError = { Logger2.error().log(it) },
                    onNext = { status ->
                        when (status) {
                            PlaybackStatus.PAUSED -> onPaused()
                            PlaybackStatus.PLAYING -> onPlaying()
                            PlaybackStatus.ENDED -> onEnded()
                            PlaybackStatus.BUFFERING -> onBuffering(player)
                            PlaybackStatus.SEEKING -> onSeeking()
                            else -> Unit
                        }
                    }
                )
        )
    }

    /**
     * The button is hidden only when buffering occurs during playback. Loading is emitted in every
     * case.
     */
    private fun onBuffering(player: MediaPlayer) {
        if (player.isPlaying()) {
            shouldShow = false
            playPauseView.setInvisible()
        }
        controlEventSubject.onNext(PlayerAction.Loading)
    }

    /**
     * Stays true until the first PLAYING status. After that, SEEKING no longer hides the button.
     */
    private var autoHideEnabled: Boolean = true

    private fun onEnded() {
        // The button stays hidden through later show calls until a PAUSED or PLAYING status
        // reaches updateState.
        shouldShow = false
        hide()
    }

    private fun onPaused() {
        updateState(false)
        controlEventSubject.onNext(PlayerAction.Play(false))
    }

    private fun onPlaying() {
        updateState(true)
        autoHideEnabled = false
        controlEventSubject.onNext(PlayerAction.Pause(false))
    }

    private fun onSeeking() {
        if (autoHideEnabled) {
            shouldShow = false
            playPauseView.setInvisible()
        }
    }

    private fun reveal() = playPauseView.setAccessibilitySpacer()

    /**
     * active selects the activated look and the matching description, for example the pause
     * description while playing.
     */
    private fun updateState(active: Boolean) {
        playPauseView.isActivated = active
        playPauseView.contentDescription = if (active) pauseDescription else playDescription
        shouldShow = true
        if (visible) show()
    }

    override fun bind(player: MediaPlayer) {
        // Sets the initial look before any status arrives. The startWith status then repeats it.
        updateState(player.isPlaying())
        connectToPlaybackStatusObservable(player)
        connectToPlayPauseButtonClicks()
        reveal()
    }

    override fun hide() {
        playPauseView.setInvisible()
        // Recorded so that a later updateState does not make a hidden control reappear.
        visible = false
    }

    override fun show() {
        if (shouldShow) playPauseView.setVisible()
        visible = true
    }
}

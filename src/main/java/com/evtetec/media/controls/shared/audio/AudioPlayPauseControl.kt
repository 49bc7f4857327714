/*
 * Drives a play/pause icon and an optional replay icon from the player's status stream, and sends
 * Pause, Play or Replay when they are tapped. Status sets the icon's activated flag, which
 * togglePlayback reads to choose between pausing and playing. isEnded is set from status and
 * cleared by a replay tap, and show reads it to pick which icon to reveal.
 */
package com.evtetec.media.controls.shared.audio

import android.view.View
import android.widget.ImageView
import com.evtetec.extensions.setAccessibilitySpacer
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show as setVisible
import com.evtetec.log.Logger2
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.dtci.media.player.event.PlaybackStatus
import io.reactivex.rxkotlin.subscribeBy
import app.player2.MediaPlayer
import app.player2.togglePlayback
import player.events2.PlayerAction
import player.events2.SeekBarStrings
import com.jakewharton.rxbinding3.view.clicks

/**
 * Without replayIcon, an ENDED status simply shows the play state. The two flags gate the
 * inactive-state hide and the seeking branch.
 */
class AudioPlayPauseControl(
    private val playPauseView: View,
    private val playPauseIcon: ImageView,
    private val replayIcon: ImageView? = null,
    private val hideWhenPlayerNotActive: Boolean = true,
    private val pausedWhenSeeking: Boolean = true
) : PlayerControlView() {

    /**
     * Both descriptions are read once, at construction, from playPauseView's context.
     */
    private val playDescription = playPauseView.context.getString(SeekBarStrings.playDescription)
    private val pauseDescription = playPauseView.context.getString(SeekBarStrings.pauseDescription)
    /**
     * True only while the latest status is ENDED, until a replay tap clears it.
     */
    private var isEnded = false

    private fun connectToPlaybackStatusObservable(player: MediaPlayer) {

        // startWith makes the icons match the player before any change arrives. An error is logged
        // and ends this subscription.
        addDisposable(
            player.observePlaybackStatus()
                .startWith(player.getPlaybackStatus())
                .subscribeBy(
                    onError = { Logger2.error().log(it) },
                    onNext = { status ->
                        isEnded = status == PlaybackStatus.ENDED

                        when (status) {

                            PlaybackStatus.ENDED -> {
                                showReplayButton()
                            }

                            PlaybackStatus.PLAYING -> {

                                updatePlaying(true)
                            }

                            // When pausedWhenSeeking is false, SEEKING leaves the icon as it was.
                            PlaybackStatus.SEEKING -> {

                                if (pausedWhenSeeking) {
                                    updatePlaying(false)
                                }
                            }

                            PlaybackStatus.PAUSED -> {

                                updatePlaying(false)
                            }

                            PlaybackStatus.UNKNOWN, PlaybackStatus.READY, PlaybackStatus.FAILED, PlaybackStatus.BUFFERING -> {
                                // These states hide both icons only when the flag is set and
                                // player.isPlaying() returns true; in every other case nothing
                                // changes.
                                if (hideWhenPlayerNotActive && player.isPlaying()) {
                                    hide()
                                }
                            }
                        }
                    }
                )
        )
    }

    private fun connectToPlayPauseButtonClicks(player: MediaPlayer) {

        addDisposable(
            playPauseView.clicks().subscribeBy(
                onError = {},
                onNext = { togglePlayback(player) }
            )
        )
    }

    private fun connectToReplayButtonClicks(player: MediaPlayer) {

        // With no replay icon, nothing is subscribed.
        replayIcon?.let { replayView ->

            addDisposable(
                replayView.clicks().subscribeBy(
                    onError = {},
                    onNext = {

                        togglePlayback(player, replay = true)
                        replayView.setInvisible()
                        playPauseIcon.setVisible()
                        isEnded = false
                    }
                )
            )
        }

    }

    /**
     * The choice follows the icon's activated flag, which reflects the last status seen, rather
     * than asking the player.
     */
    private fun togglePlayback(player: MediaPlayer, replay: Boolean = false) {

        if (playPauseIcon.isActivated) {
            playPauseIcon.contentDescription = pauseDescription
            player.pause()
            controlEventSubject.onNext(PlayerAction.Pause(true))
        } else {
            playPauseIcon.contentDescription = playDescription
            player.togglePlayback()
            // A replay tap sends Replay(), and an ordinary tap sends Play(true).
            controlEventSubject.onNext(if (replay) PlayerAction.Replay() else PlayerAction.Play(true))
        }
    }

    private fun initIcon() {
        playPauseIcon.setAccessibilitySpacer()
    }

    /**
     * PLAYING and PAUSED both pass through here, so each of them also calls show, which picks the
     * visible icon again by isEnded.
     */
    private fun updatePlaying(isPlaying: Boolean) {

        setIconActivated(isPlaying)
        show()
    }

    private fun showReplayButton() {

        // With a replay icon, it takes the place of the play/pause icon, and the activated flag is
        // cleared so that a later tap plays.
        if (replayIcon != null) {
            setIconActivated(false)
            playPauseIcon.setInvisible()
            replayIcon.setVisible()
        } else {
            updatePlaying(false)
        }
    }

    private fun setIconActivated(enabled: Boolean) {

        playPauseIcon.isActivated = enabled
    }


    override fun bind(player: MediaPlayer) {

        // Status is connected before the click streams.
        connectToPlaybackStatusObservable(player)
        connectToPlayPauseButtonClicks(player)
        connectToReplayButtonClicks(player)
        initIcon()
    }

    /**
     * isEnded is kept, so a later show brings back the right icon.
     */
    override fun hide() {

        playPauseIcon.setInvisible()
        replayIcon?.setInvisible()
    }

    override fun show() {

        // For example, after ENDED with a replay icon present, show keeps the play/pause icon
        // hidden and reveals the replay icon.
        if (isEnded) {
            playPauseIcon.setInvisible()
            replayIcon?.setVisible()
        } else {
            replayIcon?.setInvisible()
            playPauseIcon.setVisible()

        }
    }

}

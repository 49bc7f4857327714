/*
 * Drives a buffering indicator from the player's playback status stream, showing it while the
 * player loads and hiding it once playback plays, pauses, ends or fails. A flag remembers whether
 * PLAYING has been seen yet, so seeks show the indicator only before first play.
 */
package com.evtetec.media.controls.shared

import android.view.View
import app.player2.MediaPlayer
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show
import com.evtetec.log.Log as AppLog
import com.evtetec.media.controls.PlayerView
import com.evtetec.dtci.media.player.event.PlaybackStatus
import io.reactivex.rxkotlin.subscribeBy

class LoadingControl(private val bufferingView: View) : PlayerView() {

    /**
     * Cleared on the first PLAYING status and never set back, so it stays false for the rest of
     * this control's life.
     */
    private var waitingForFirstPlay = true

    override fun bind(player: MediaPlayer) {
        player.observePlaybackStatus()
                //make sure we have the current state
                .startWith(player.getPlaybackStatus())
                .subscribeBy(
                        onError = { AppLog.error(it) },
                        onNext = {
                            when (it) {
                                PlaybackStatus.UNKNOWN,
                                PlaybackStatus.READY -> {
                                    show()
                                }
                                PlaybackStatus.BUFFERING -> {
                                    // Shows only when the player reports playing; buffering while
                                    // not playing leaves the indicator as it was.
                                    if (player.isPlaying()) {
                                        show()
                                    }
                                }

                                PlaybackStatus.SEEKING -> {
                                    // Example: a seek issued before playback starts shows the
                                    // indicator; the same seek after a PLAYING status leaves it
                                    // unchanged.
                                    if (waitingForFirstPlay) {
                                        show()
                                    }
                                }

                                PlaybackStatus.PAUSED,
                                PlaybackStatus.ENDED,
                                PlaybackStatus.FAILED,
                                PlaybackStatus.PLAYING -> {
                                    hide()

                                    //set the flag to false after we are playing
                                    if (it == PlaybackStatus.PLAYING) {
                                        waitingForFirstPlay = false
                                    }
                                }

                                else -> {
                                    // no op
                                }
                            }
                        }
                ).apply { addDisposable(this) }
    }

    override fun hide() {
        bufferingView.setInvisible()
    }

    override fun show() {
        bufferingView.show()
    }
}

/*
 * Shows a replay icon once playback ends, and turns a tap on it, or a later resume, into Replay
 * actions on controlEventSubject. The click is wired in init, and the status and lifecycle streams
 * are wired in bind. The replayNeeded flag is shared with show, so show reveals the icon only
 * after an ENDED status has been seen.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show as setVisible
import com.evtetec.extensions.showOrGone
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.dtci.media.player.event.PlaybackStatus
import app.player2.MediaPlayer
import player.events2.PlayerAction
import com.jakewharton.rxbinding3.view.clicks

class ReplayControl(private val replayIcon : View) : PlayerControlView() {

    /**
     * Set on ENDED, and cleared by a tap or by playback resuming.
     */
    private var replayNeeded : Boolean = false

    init {

        addDisposable(
            replayIcon.clicks().subscribe {
                replayNeeded = false
                hide()

                controlEventSubject.onNext(PlayerAction.Replay())
            }
        )
    }

    override fun bind(player: MediaPlayer) {
        // startWith sends the current status first, so a player that has already ended shows the
        // icon at once.
        addDisposable(
            player.observePlaybackStatus().startWith(player.getPlaybackStatus()).subscribe { status ->

                if (status == PlaybackStatus.ENDED) {
                    replayNeeded = true
                } else if (replayNeeded && (status == PlaybackStatus.PLAYING || status == PlaybackStatus.BUFFERING)) {
                    replayNeeded = false
                    // If playback resumes without a tap, for example ENDED then PLAYING, a Replay
                    // flagged false is still sent, and clearing the flag makes it fire only once.
                    controlEventSubject.onNext(PlayerAction.Replay(false))
                }

                replayIcon.showOrGone(replayNeeded)

            }
        )

        addDisposable(
            player.observeLifecycle().subscribe {
                // Every lifecycle emission yields Stop, whatever its value.
                controlEventSubject.onNext(PlayerAction.Stop)
            }
        )
    }

    override fun hide() {
        replayIcon.setGone()
    }

    override fun show() {
        if (replayNeeded) {
            replayIcon.setVisible()
        }
    }
}

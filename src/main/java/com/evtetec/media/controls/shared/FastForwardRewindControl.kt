/*
 * Wires fast-forward and rewind buttons to seek the player by a fixed number of seconds and report
 * FastForward or Rewind actions, depending on the stream's control configuration. bind reads that
 * configuration and either subscribes both buttons or makes them invisible; show and hide then use
 * the stored configuration to decide visibility.
 */
package com.evtetec.media.controls.shared

import com.jakewharton.rxbinding3.view.clicks
import android.view.View
import app.player2.MediaPlayer
import app.player2.seekBackward
import app.player2.seekForward
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.dtci.media.player.model.ControlConfiguration
import player.events2.PlayerAction

class FastForwardRewindControl(
    private val fastForwardView: View,
    private val rewindView: View,
    private val skipAmountSeconds: Int
) : PlayerControlView() {

    /**
     * Stays ALL until bind replaces it with the stream's value, so calling show before bind makes
     * both buttons visible.
     */
    private var configuration: ControlConfiguration = ControlConfiguration.ALL

    override fun bind(player: MediaPlayer) {
        configuration = (player.getStreamInfo().controlConfiguration)

        if (configuration == ControlConfiguration.ALL) {
            fastForwardView.clicks()
                .subscribe {
                    player.seekForward(skipAmountSeconds)
                    controlEventSubject.onNext(PlayerAction.FastForward)
                }
                .apply { addDisposable(this) }

            rewindView.clicks()
                .subscribe {
                    player.seekBackward(skipAmountSeconds)
                    controlEventSubject.onNext(PlayerAction.Rewind)
                }
                .apply { addDisposable(this) }

        } else {
            fastForwardView.setInvisible()
            rewindView.setInvisible()
        }
    }

    override fun show() {

        // Only LINEAR keeps the buttons hidden here; other values that are not ALL still let show
        // make them visible, though bind attached no click handlers for them.
        if (configuration == ControlConfiguration.LINEAR) {
            return
        }

        fastForwardView.show()
        rewindView.show()
    }

    override fun hide() {
        fastForwardView.setInvisible()
        rewindView.setInvisible()
    }

}

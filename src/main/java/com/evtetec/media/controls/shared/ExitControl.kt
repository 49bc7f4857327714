/*
 * Turns taps on the exit icon into PlayerAction.Exit events on controlEventSubject and switches
 * the icon between shown and gone; it reads nothing from the player.
 */
package com.evtetec.media.controls.shared

import com.jakewharton.rxbinding3.view.clicks
import android.view.View
import app.player2.MediaPlayer
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.media.controls.PlayerControlView
import player.events2.PlayerAction

class ExitControl(private val exitIcon: View) : PlayerControlView() {

    init {
        // Subscribed at construction rather than in bind, so taps emit Exit even if bind is never
        // called.
        exitIcon.clicks()
            .subscribe {
                controlEventSubject.onNext(PlayerAction.Exit)
            }
            .apply { addDisposable(this) }
    }

    override fun bind(player: MediaPlayer) {
        // empty
    }

    override fun show() {
        exitIcon.show()
    }

    override fun hide() {
        exitIcon.setGone()
    }
}

/*
 * Sends the PlayerAction passed at construction each time skipButton is tapped, so the caller
 * decides which action a tap means. The click stream starts only in bind.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show as setVisible
import com.evtetec.media.controls.PlayerControlView
import app.player2.MediaPlayer
import player.events2.PlayerAction
import com.jakewharton.rxbinding3.view.clicks

class SkipControl(private val skipButton: View, private val controlEvent: PlayerAction) :
    PlayerControlView() {

    override fun bind(player: MediaPlayer) {
        addDisposable(
            skipButton.clicks().subscribe {
                controlEventSubject.onNext(controlEvent)
            }
        )
    }

    /**
     * hide uses setInvisible, whereas SettingsControl uses setGone.
     */
    override fun hide() {
        skipButton.setInvisible()
    }

    override fun show() {
        skipButton.setVisible()
    }
}

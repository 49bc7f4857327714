/*
 * Turns taps on the overflow menu icon into PlayerAction.Overflow events and switches the icon
 * between shown and gone.
 */
package com.evtetec.media.controls.shared

import com.jakewharton.rxbinding3.view.clicks
import android.view.View
import app.player2.MediaPlayer
import com.evtetec.extensions.setAccessibilitySpacer
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.media.controls.PlayerControlView
import player.events2.PlayerAction

class OverflowMenuControl(private val overflowMenuIcon: View) : PlayerControlView() {

    override fun bind(player: MediaPlayer) {
        // The click subscription and the accessibility spacer are set up in bind, so taps before
        // bind emit nothing.
        overflowMenuIcon.clicks()
                .subscribe {
                    controlEventSubject.onNext(PlayerAction.Overflow)
                }
                .apply { addDisposable(this) }

        overflowMenuIcon.setAccessibilitySpacer()
    }

    override fun show() {
        overflowMenuIcon.show()
    }

    override fun hide() {
        overflowMenuIcon.setGone()
    }
}

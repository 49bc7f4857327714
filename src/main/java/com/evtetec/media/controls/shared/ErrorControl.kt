/*
 * Turns the player's failure-severity errors into PlayerException actions and retry taps into
 * Retry actions. It has no visible state of its own, so show and hide do nothing.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks
import app.player2.MediaPlayer
import com.evtetec.media.common.error.Severity
import player.events2.PlayerAction

class ErrorControl(retryIcon: View) : PlayerControlView() {

    override fun bind(player: MediaPlayer) {
        player.observeErrors(Severity.FAILURE).subscribe { controlEventSubject.onNext(PlayerAction.PlayerException(it)) }.addDisposable()
    }

    override fun show() {
    }

    override fun hide() {
    }

    /**
     * The retry subscription is made at construction and the view is not kept, so it works before
     * bind and lasts until dispose.
     */
    init {
        retryIcon.clicks().subscribe { controlEventSubject.onNext(PlayerAction.Retry) }.addDisposable()
    }
}

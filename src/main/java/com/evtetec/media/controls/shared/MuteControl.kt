/*
 * Mirrors the player's mute state on an icon and turns taps into ToggleMute actions carrying the
 * requested state; the initial state comes from the constructor, later states from the playback
 * range stream.
 */
package com.evtetec.media.controls.shared

import com.jakewharton.rxbinding3.view.clicks
import android.widget.ImageView
import app.player2.MediaPlayer
import com.evtetec.extensions.setAccessibilitySpacer
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.media.controls.PlayerControlView
import player.events2.PlayerAction

class MuteControl(private val muteIcon: ImageView, muted: Boolean) : PlayerControlView() {

    override fun bind(player: MediaPlayer) {
        // Counts as muted only when both values are zero or below; for example (0, 0.5) is not
        // muted.
        player.observePlaybackRange()
            .subscribe { (left, right) ->
                setIconState(muteIcon, left <= 0 && right <= 0)
            }
            .apply { addDisposable(this) }

        muteIcon.clicks()
            .subscribe {
                // Requests the opposite of the icon's current activated state; this local shadows
                // the constructor parameter.
                val muted = !muteIcon.isActivated
                controlEventSubject.onNext(PlayerAction.ToggleMute(muted))
            }
            .apply { addDisposable(this) }
    }

    override fun show() {
        muteIcon.show()
    }

    override fun hide() {
        muteIcon.setGone()
    }

    init {
        setIconState(muteIcon, muted)
        muteIcon.setAccessibilitySpacer()
    }
}

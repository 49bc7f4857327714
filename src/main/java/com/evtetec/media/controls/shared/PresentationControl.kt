/*
 * Shows a presentation-mode icon whose activated state starts from the constructor flag, and emits
 * TogglePresentationMode with that state on each tap; it reads nothing from the player.
 */
package com.evtetec.media.controls.shared

import com.jakewharton.rxbinding3.view.clicks
import android.widget.ImageView
import app.player2.MediaPlayer
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.media.controls.PlayerControlView
import player.events2.PlayerAction

class PresentationControl(presentationControlView: ImageView, isPresentationMode: Boolean) : PlayerControlView() {

    override fun bind(player: MediaPlayer) {}

    override fun show() {
        presentationIcon.show()
    }

    override fun hide() {
        presentationIcon.setGone()
    }

    /**
     * Declared before the init block, so it is assigned before the click subscription that reads
     * it.
     */
    private val presentationIcon: ImageView = presentationControlView.apply {
        isActivated = isPresentationMode
    }

    init {
        presentationControlView.clicks()
            .subscribe {
                controlEventSubject.onNext(PlayerAction.TogglePresentationMode(presentationIcon.isActivated))
            }
            .apply { addDisposable(this) }
    }

}

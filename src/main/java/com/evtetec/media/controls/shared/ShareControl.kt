/*
 * Emits Share on each tap of the share icon and sets the icon's visibility from the
 * ShareControlState given at construction. The click is subscribed in init, so it works even
 * though bind does nothing. show applies the stored state through applyState, while hide picks its
 * call by state.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show as setVisible
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.media.controls.player.ShareControlState
import app.player2.MediaPlayer
import player.events2.PlayerAction
import com.jakewharton.rxbinding3.view.clicks

class ShareControl (private val shareIcon : View, private var shareState : ShareControlState) : PlayerControlView () {

    /*
     * Initializer
     */

    init {

        addDisposable(
            shareIcon.clicks().subscribe {
                controlEventSubject.onNext (PlayerAction.Share)
            }
        )
    }

    /*
     * Private methods
     */

    private fun applyState(state : ShareControlState = shareState) {
        // todo, add others if needed
        when (state) {
            // The when covers SHOW and HIDE, and each maps to a single visibility call.
            ShareControlState.SHOW -> shareIcon.setVisible()
            ShareControlState.HIDE -> shareIcon.setGone()
        }
    }

    /*
     * PlayerControlView methods
     */

    override fun bind(player: MediaPlayer) {
    }

    override fun hide() {

        // Only SHOW uses setInvisible here, so an icon in the HIDE state stays gone through both
        // hide and show.
        when (shareState) {
            ShareControlState.SHOW -> shareIcon.setInvisible()
            ShareControlState.HIDE -> shareIcon.setGone()
        }
    }

    override fun show() {

        applyState()
    }
}

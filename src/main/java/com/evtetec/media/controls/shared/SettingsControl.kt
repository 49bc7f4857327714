/*
 * Maps taps on the settings icon to ToggleSettings(true) and taps on its close icon to
 * ToggleSettings(false). Neither click stream exists until bind runs. hide and show change only
 * the settings icon and never touch the close icon.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show as setVisible
import com.evtetec.media.controls.PlayerControlView
import app.player2.MediaPlayer
import player.events2.PlayerAction
import com.jakewharton.rxbinding3.view.clicks

class SettingsControl (private val settingsIcon : View, private val settingsCloseIcon : View) : PlayerControlView() {

    override fun bind(player: MediaPlayer) {

        addDisposable(
            settingsIcon.clicks().subscribe {
                // Both icons emit on the same subject, so listeners tell opening from closing only
                // by the flag.
                controlEventSubject.onNext (PlayerAction.ToggleSettings(true))
            }
        )

        addDisposable(
            settingsCloseIcon.clicks().subscribe {
                controlEventSubject.onNext (PlayerAction.ToggleSettings(false))
            }
        )
    }

    override fun hide() {
        settingsIcon.setGone ()
    }

    override fun show() {
        settingsIcon.setVisible()
    }
}

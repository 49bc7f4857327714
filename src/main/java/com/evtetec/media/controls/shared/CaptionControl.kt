/*
 * Keeps a closed-caption icon in step with the player's track manager and reports taps as
 * ClosedCaptionChanged actions. Every refresh goes through updateCaption, which takes the
 * caption-enabled flag and uses player.isLive() as the enabled flag. bind refreshes once directly
 * and again on caption-state changes, track-manager events and ad-break starts. The constructor
 * flag sets only the initial activation, which lasts until bind runs.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show as show2
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks
import app.player2.MediaPlayer
import player.events2.PlayerAction
import player.events2.SeekBarStrings

class CaptionControl(
        private val ccIcon: View,
        captionsActivated: Boolean
) : PlayerControlView() {

    init {
        ccIcon.isActivated = captionsActivated
    }

    override fun bind(player: MediaPlayer) {
        val trackSelector = player.getTrackManager()
        // The icon is enabled only while player.isLive() is true; otherwise it shows as inactive
        // whatever the caption setting.
        updateCaption(trackSelector.isCaptionsEnabled(), player.isLive())

        ccIcon.clicks().subscribe {
            // A tap on a disabled icon always reports false.
            if (ccIcon.isEnabled.not()) {
                // Button will not change if not enabled
                controlEventSubject.onNext(PlayerAction.ClosedCaptionChanged(false))
            } else {
                // The new value is the inverse of the icon's activation and goes to setMuted and
                // the subject. The icon itself is redrawn only when the track manager reports the
                // change through updateCaption.
                val isActive = ccIcon.isActivated.not()
                player.setMuted(isActive)
                controlEventSubject.onNext(PlayerAction.ClosedCaptionChanged(isActive))
            }
        }.addDisposable()

        player.getTrackManager().let { trackManager ->
            // Check if captions activated
            trackManager.observeCaptionsEnabled()
                    .subscribe {
                        updateCaption(it, player.isLive())
                    }
                    .addDisposable()

            // Refresh when the track manager signals a change
            trackManager.observeEvents()
                    .subscribe {
                        // The event value is ignored; the current caption state is read again from
                        // the manager.
                        updateCaption(trackManager.isCaptionsEnabled(), player.isLive())
                    }
                    .addDisposable()
        }

        player.mediaSession?.let {
            // Refreshes when an ad break starts; does nothing if the player has no media session.
            it.adBreakStartedObservable.subscribe {
                updateCaption(player.getTrackManager().isCaptionsEnabled(), player.isLive())
            }.addDisposable()
        }
    }

    override fun hide() = ccIcon.setGone()

    override fun show() = ccIcon.show2()

    /**
     * Example: activated true with enabled false gives a disabled, inactive icon with the
     * captions-off description. Only true and true give the captions-on description.
     */
    private fun updateCaption(activated: Boolean, enabled: Boolean) {
        // A disabled control is never shown as activated
        ccIcon.isEnabled = enabled
        ccIcon.isActivated = enabled && activated
        ccIcon.contentDescription = if (enabled && activated) {
            ccIcon.context.getString(SeekBarStrings.captionsOn)
        } else {
            ccIcon.context.getString(SeekBarStrings.captionsOff)
        }
    }
}

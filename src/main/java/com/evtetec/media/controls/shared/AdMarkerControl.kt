/*
 * Shows an ad indicator, an optional countdown and an optional overlay, and turns the media
 * session's ad-break start and end into AdPlayback actions. bind subscribes to three session
 * streams on the main thread. The start and completion streams emit to the control subject, and
 * the progress stream rewrites the countdown text. show and hide only change view visibility and
 * leave the subscriptions alone, which stay active until dispose.
 */
package com.evtetec.media.controls.shared

import android.view.View
import android.widget.TextView
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show as show2
import com.evtetec.log.Logger2
import com.evtetec.media.controls.PlayerControlView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.player2.MediaPlayer
import utils.TimeFormat
import utils.formatMillis
import player.events2.PlayerAction

class AdMarkerControl(
        private val indicatorIcon: View,
        private val countdownTimerText: TextView?,
        private val overlay: View?
) : PlayerControlView() {

    /**
     * Does nothing when the player has no media session. Each call adds a new set of
     * subscriptions, so bind once per player. Errors are logged, and that stream ends because Rx
     * terminates a stream after onError.
     */
    override fun bind(player: MediaPlayer) {
        player.mediaSession?.let {
            it.adBreakCompletedObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error -> Logger2.error().log(error) },
                    onNext = {
                        controlEventSubject.onNext(PlayerAction.AdPlayback(adPlaying = false))
                    }
                )
                .addDisposable()

            it.adBreakStartedObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error -> Logger2.error().log(error) },
                    onNext = {
                        controlEventSubject.onNext(PlayerAction.AdPlayback(adPlaying = true))
                    }
                )
                .addDisposable()

            it.observeAdBreakProgress().observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { error -> Logger2.error().log(error) },
                            onNext = { (_, durationRemaining) ->
                                countdownTimerText?.text = formatMillis(durationRemaining, TimeFormat.MinutesSecondsFormat)
                            }
                    )
                    .addDisposable()
        }
    }

    /**
     * Nullable views are skipped, so a control with no countdown or overlay hides only its icon.
     */
    override fun hide() {
        indicatorIcon.setInvisible()
        countdownTimerText?.setInvisible()
        overlay?.setInvisible()
    }

    override fun show() {
        indicatorIcon.show2()
        countdownTimerText?.show2()
        overlay?.show2()
    }
}

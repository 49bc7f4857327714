/*
 * Shows a learn-more button for the current ad and emits PlayerAction.LearnMore with the ad's link
 * when tapped. The link comes from the player's media session: the ad playing at bind time, each
 * ad start, and each ad completion, which clears it. Visibility needs both a non-empty link and
 * the control being shown.
 */
package com.evtetec.media.controls.shared

import com.jakewharton.rxbinding3.view.clicks
import android.view.View
import app.player2.MediaPlayer
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.showOrInvisible
import com.evtetec.log.Log as AppLog
import com.evtetec.media.controls.PlayerControlView
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import player.events2.PlayerAction

class LearnMoreControl(private val button: View) : PlayerControlView() {

    private var shown = false
    private var linkUrl: String? = null

    init {
        button.clicks()
            .subscribe {
                val url = linkUrl
                // Taps with a null or empty link emit nothing.
                if (!url.isNullOrEmpty()) {
                    controlEventSubject.onNext(PlayerAction.LearnMore(url))
                }
            }
            .apply { addDisposable(this) }
    }

    private fun applyLinkUrl(value: String?) {
        // Repeated values are ignored, so an ad start carrying the same URL leaves the button's
        // visibility as it is.
        if (linkUrl == value) return
        button.showOrInvisible(!value.isNullOrEmpty() && shown)
        linkUrl = value
    }

    override fun bind(player: MediaPlayer) {
        // Without a media session no ad observers are attached and the link keeps its previous
        // value.
        val playerMediaHandler = player.mediaSession ?: return

        // A null current ad or null URL leaves the link untouched rather than clearing it.
        playerMediaHandler.currentAd?.learnMoreUrl?.let(::applyLinkUrl)
        playerMediaHandler.adStartedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { AppLog.error(it) },
                onNext = { applyLinkUrl(it.learnMoreUrl) }
            )
            .apply { addDisposable(this) }

        playerMediaHandler.adCompletedObservable
            .map { Unit }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { AppLog.error(it) },
                onNext = { applyLinkUrl(null) }
            )
            .apply { addDisposable(this) }
    }

    override fun show() {
        shown = true
        button.showOrInvisible(!linkUrl.isNullOrEmpty())
    }

    override fun hide() {
        shown = false
        button.setInvisible()
    }

}
